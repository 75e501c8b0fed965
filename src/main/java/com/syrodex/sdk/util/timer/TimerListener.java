/*
 * Callback that receives the expired timer, so one listener can tell several timers apart.
 */
package com.syrodex.sdk.util.timer;

public interface TimerListener {
    public void onTimeout(Timer timer);
}
