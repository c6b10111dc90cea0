package com.telsavik.airtable.corelib.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Collapses bursts of work into one run on the main thread: only the most recently enqueued
 * runnable for a tag runs.
 */
public class AndroidDebouncerImpl implements AndroidDebouncer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int tag;
    private final Integer token;

    public AndroidDebouncerImpl(int tag) {
        this.tag = tag;
        this.token = tag;
    }

    @Override
    public void enqueue(Runnable runnable, long delayMillis) {
        // Remove any pending runnables scheduled with this tag.
        handler.removeCallbacksAndMessages(token);
        // The tag set as message.obj is what lets the next enqueue remove this message; debouncers
        // sharing a tag value cancel each other's work.
        handler.sendMessageDelayed(getMessage(runnable), delayMillis);
    }

    /** Obtains a message from the pool and sets this debouncer's tag. */
    private Message getMessage(Runnable runnable) {
      Message message = Message.obtain(handler, runnable);
      message.obj = token;
      return message;
    }
}
