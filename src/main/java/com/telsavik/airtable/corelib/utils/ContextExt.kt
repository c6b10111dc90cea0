package com.telsavik.airtable.corelib.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * Traverse the context wrappers to reach the activity and, failing that, return `null`
 */
fun Context.getActivity(): Activity? {
    var context: Context? = this
    while (context != null) {
        if (context is Activity) {
            return context
        }
        // A Context that is not a ContextWrapper has no base to unwrap, so the loop ends and null
        // is returned.
        context = (context as? ContextWrapper)?.baseContext
    }
    return null
}
