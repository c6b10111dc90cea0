/*
 * Walks up the chain of wrapped contexts until it finds an Activity, and returns null when it
 * reaches one that is not a wrapper.
 */
package com.telsavik.airtable.android.core.lib.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

fun Context.getActivity(): Activity? {
    var context: Context? = this
    do {
        if (context is Activity) {
            return context
        } else if (context is ContextWrapper) {
            // Unwraps one layer per loop; a null base context ends the loop.
            context = context.baseContext
        } else {
            return null
        }
    } while (context != null)
    return null
}
