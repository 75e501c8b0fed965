/*
 * Forwards info and error lines to android.util.Log under the caller's tag; exception() logs
 * e.toString() at error level and attaches the throwable, so its stack trace is kept.
 */
package com.syrodex.sdk.util.log;

/**
 * Writes the SDK's log lines to Android's log.
 */
public class Log {

    public static void info(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }

    public static void error(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }

    public static void exception(String tag, Exception e) {
        android.util.Log.e(tag, e.toString(), e);
    }
}
