/*
 * Checks through Robolectric's ShadowLog that each Log method reaches android.util.Log under the
 * given tag, in call order, at the right level.
 */
package com.syrodex.sdk.util.log;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LogTest {

    @Test
    public void linesReachAndroidLog() {
        Exception e = new IllegalStateException("broken");
        Log.info("T", "hello");
        Log.error("T", "failed");
        Log.exception("T", e);

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("T");
        assertEquals(3, logs.size());
        assertEquals(android.util.Log.INFO, logs.get(0).type);
        assertEquals("hello", logs.get(0).msg);
        assertEquals(android.util.Log.ERROR, logs.get(1).type);
        assertEquals("failed", logs.get(1).msg);
        assertEquals(android.util.Log.ERROR, logs.get(2).type);
        // exception() logs at error level and keeps the Exception object itself as the throwable,
        // not just its text.
        assertEquals(e, logs.get(2).throwable);
    }
}
