package com.telsavik.airtable.corelib.utils;

// Logging is disabled in this build; all methods are no-ops.
public final class LogDebug {
  public static void d(String tag, String message) {
  }

  public static void d(String tag, String message, Throwable t) {
  }

  public static void e(String tag, String message) {
  }

  public static void e(String tag, String message, Throwable t) {
  }

  /**
   * Never throws here, despite the declared exception, so callers must not rely on it to stop
   * execution.
   */
  public static void crashDebug(String message) throws IllegalStateException {
  }
}
