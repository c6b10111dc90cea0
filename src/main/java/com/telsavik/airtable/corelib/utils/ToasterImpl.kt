package com.telsavik.airtable.corelib.utils

import android.content.Context
import android.widget.Toast

/**
 * A facility to toast.
 *
 * @property context The [Context] required to `toast`.
 * @property debugOnly Whether the toaster should only toast for debug builds.
 */
class ToasterImpl(
    private val context: Context,
    private val debugOnly: Boolean = false
) : Toaster {
    override fun toastLong(
        stringResource: Int,
        vararg arguments: String
    ) {
            // When debugOnly is true, nothing is ever shown: the toast is built only while the
            // flag is false.
            if (!debugOnly) {
                Toast.makeText(context, context.getString(stringResource, *arguments), Toast.LENGTH_LONG).show()
            }
    }

    /**
     * Same rule as toastLong; the arguments fill the format placeholders of stringResource.
     */
    override fun toastShort(
        stringResource: Int,
        vararg arguments: String
    ) {
            if (!debugOnly) {
                Toast.makeText(context, context.getString(stringResource, *arguments), Toast.LENGTH_SHORT).show()
            }

    }
}
