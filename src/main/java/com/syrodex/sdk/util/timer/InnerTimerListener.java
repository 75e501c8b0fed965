/*
 * Callback that the package's timer task calls when its scheduled delay elapses.
 */
package com.syrodex.sdk.util.timer;

interface InnerTimerListener {
    public void onInnerTimeout();
}
