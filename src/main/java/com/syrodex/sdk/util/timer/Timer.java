/*
 * Runs a one-shot delay. start() marks the timer active and hands the delay and this timer to
 * InnerTimerST. The callback onInnerTimeout() then passes this timer on to the listener.
 */
package com.syrodex.sdk.util.timer;

/**
 * A one-shot timer: calls its listener once, delay milliseconds after start(), unless halted.
 */
public class Timer implements InnerTimerListener {
    private long delay;
    private TimerListener listener;
    /**
     * Volatile, so a change made by halt() on one thread is seen by any other thread that reads
     * it.
     */
    volatile boolean active = false;

    public Timer(long delay, TimerListener listener) {
        this.delay = delay;
        this.listener = listener;
    }

    public void start() {
        active = true;
        new InnerTimerST(delay, this);
    }

    public void halt() {
        active = false;
    }

    @Override
    public void onInnerTimeout() {
        listener.onTimeout(this);
    }
}
