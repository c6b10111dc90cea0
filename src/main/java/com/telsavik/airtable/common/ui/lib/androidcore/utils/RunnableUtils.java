/*
 * Queues a Runnable to run later on Android's main thread.
 */
package com.telsavik.airtable.common.ui.lib.androidcore.utils;

import android.os.Handler;
import android.os.Looper;

public class RunnableUtils {
    public static void runOnMainThread(Runnable runnable) {

        // Creates a new Handler on each call; posting defers execution even when the caller is
        // already on the main thread.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
