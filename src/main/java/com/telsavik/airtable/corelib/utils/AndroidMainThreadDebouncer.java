/*
 * Debounces work on the main thread. Each enqueue first removes pending messages tagged with this
 * instance's token, then posts the runnable with the delay, so only the latest runnable runs once
 * calls stop.
 */
package com.telsavik.airtable.corelib.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class AndroidMainThreadDebouncer implements AndroidDebouncer {
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final int tag;
  /**
   * Boxed once so that removal, which matches each message's obj, finds this same object every
   * time.
   */
  private final Integer tagToken;

  public AndroidMainThreadDebouncer(int tag) {
    this.tag = tag;
    this.tagToken = tag;
  }

  @Override
  public void enqueue(Runnable runnable, long delayMilliseconds) {
    handler.removeCallbacksAndMessages(tagToken);
    handler.sendMessageDelayed(getMessage(runnable), delayMilliseconds);
  }

  private Message getMessage(Runnable runnable) {
    Message msg = Message.obtain(handler, runnable);
    msg.obj = tagToken;
    return msg;
  }
}
