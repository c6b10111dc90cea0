package com.telsavik.airtable.android.core.lib.utils;

/**
 * Debug logging hooks mirroring the android Log class; all methods are no-ops.
 */
public final class LogDebug {

    /**
     * Does nothing; calls stay in place so logging can be turned back on without changing callers.
     */
    public static void d(String tag, String message) {
    }

    public static void d(String tag, String message, Throwable throwable) {
    }

    public static void e(String tag, String message) {
    }

    public static void e(String tag, String message, Throwable throwable) {
    }

    /**
     * Never throws despite the declared IllegalStateException.
     */
    public static void crashDebug(String message) throws IllegalStateException {
    }
}
