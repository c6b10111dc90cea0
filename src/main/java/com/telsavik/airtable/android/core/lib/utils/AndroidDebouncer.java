/*
 * Contract for enqueueing a runnable to run after a given debounce period.
 */
package com.telsavik.airtable.android.core.lib.utils;

public interface AndroidDebouncer {
	void enqueue(Runnable runnable, long debouncePeriod);
}
