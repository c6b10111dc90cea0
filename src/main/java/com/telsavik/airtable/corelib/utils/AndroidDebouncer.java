/*
 * Contract for running a runnable after a delay in milliseconds.
 */
package com.telsavik.airtable.corelib.utils;

public interface AndroidDebouncer {
  void enqueue(Runnable runnable, long delayMilliseconds);
}
