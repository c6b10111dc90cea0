/*
 * Contract for showing a formatted string resource as a long or short toast.
 */
package com.telsavik.airtable.android.core.lib.utils

interface Toaster {
    fun toastLong(stringResource: Int, vararg arguments: String = emptyArray())
    fun toastShort(stringResource: Int, vararg arguments: String = emptyArray())
}
