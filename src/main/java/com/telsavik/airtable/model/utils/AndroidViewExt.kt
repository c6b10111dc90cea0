/*
 * Runs a callback once, on the first global layout pass after the call, then detaches its
 * listener.
 */
package com.telsavik.airtable.model.utils

import android.view.View
import android.view.ViewTreeObserver

fun View.doOnceAfterLayout(callback: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // The listener is removed before the callback runs, so it fires only once.
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            callback.invoke()
        }
    })
}
