/*
 * Shows toasts by formatting the resource through Context.getString with the spread arguments.
 * When debugOnly is true, both methods return without showing anything.
 */
package com.telsavik.airtable.android.core.lib.utils

import android.content.Context
import android.widget.Toast

class ToasterImpl(private val context: Context, private val debugOnly: Boolean = false) : Toaster {
    override fun toastLong(stringResource: Int, vararg arguments: String) {
        if (!debugOnly) {
            Toast.makeText(context, context.getString(stringResource, *arguments), Toast.LENGTH_LONG).show()
        }
    }

    override fun toastShort(stringResource: Int, vararg arguments: String) {
        if (!debugOnly) {
            Toast.makeText(context, context.getString(stringResource, *arguments), Toast.LENGTH_SHORT).show()
        }
    }
}
