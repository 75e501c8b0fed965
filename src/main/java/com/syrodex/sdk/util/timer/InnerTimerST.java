/*
 * One-shot TimerTask that schedules itself at construction on one shared daemon java.util.Timer.
 * When it fires, it notifies its listener, which it casts to Timer, only if that Timer is still
 * active, and then drops the listener.
 */
package com.syrodex.sdk.util.timer;

import java.util.TimerTask;

class InnerTimerST extends TimerTask {
    static java.util.Timer single_timer = new java.util.Timer(true);
    InnerTimerListener listener;

    public InnerTimerST(long delay, InnerTimerListener timerlistener) {
        listener = timerlistener;
        single_timer.schedule(this, delay);
    }

    @Override
    public void run() {
        if (listener != null && ((Timer) listener).active) {
            listener.onInnerTimeout();
            listener = null;
        }
    }
}
