package com.telsavik.airtable.android.core.lib.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * An implementation of the debouncing pattern using {@link android.os.Handler#removeCallbacksAndMessages} and
 * {@link android.os.Handler#sendMessageDelayed}.
 * Pending messages carrying the same tag are cleared before a new one is posted.
 *
 */
public class AndroidMainThreadDebouncer implements AndroidDebouncer {

	/**
	 * Bound to the main looper, so every runnable runs on the UI thread whichever thread enqueues
	 * it.
	 */
	private final Handler handler = new android.os.Handler(Looper.getMainLooper());
	// Boxed once so the same token instance is used for posting and removing messages.
	private final Integer tag;

	public AndroidMainThreadDebouncer(int tag) {
		this.tag = tag;
	}

	@Override
	public void enqueue(Runnable runnable, long debouncePeriod) {
		// Removing by token first means a burst of calls leaves only the last runnable pending.
		handler.removeCallbacksAndMessages(tag);
		// The delay is in milliseconds, and each call restarts it.
		handler.sendMessageDelayed(getMessage(runnable), debouncePeriod);
	}

	private Message getMessage(Runnable runnable) {
		Message message = android.os.Message.obtain(handler, runnable);
		// Tag the message so the next enqueue can remove it
		message.obj = tag;
		return message;
	}
}
