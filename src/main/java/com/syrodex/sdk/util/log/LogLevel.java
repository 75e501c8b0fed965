package com.syrodex.sdk.util.log;

/**
 * Defines constants related to log levels
 */
public class LogLevel {

    /**
     * Values rise from ERROR to DEBUG, with 2 and 5 unused.
     */
    public static final int ERROR = 1;

    public static final int EXCEPTION = 3;

    public static final int INFO = 4;

    public static final int DEBUG = 6;

}
