/*
 * Checks that a started 50 ms timer calls its listener exactly once, and that a timer halted right
 * after start never does.
 */
package com.syrodex.sdk.util.timer;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimerTest {

    @Test
    public void startedTimerCallsOnceAndHaltedNever() throws Exception {
        AtomicInteger started = new AtomicInteger();
        AtomicInteger halted = new AtomicInteger();
        new Timer(50, timer -> started.incrementAndGet()).start();
        Timer stopped = new Timer(50, timer -> halted.incrementAndGet());
        stopped.start();
        stopped.halt();

        // 400 ms leaves a wide margin over the 50 ms delay, so a missed or repeated call shows up
        // in the counts.
        Thread.sleep(400);
        assertEquals(1, started.get());
        assertEquals(0, halted.get());
    }
}
