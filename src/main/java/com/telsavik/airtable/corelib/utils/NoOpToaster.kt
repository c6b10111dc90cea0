/*
 * A Toaster whose calls do nothing and show no toast.
 */
package com.telsavik.airtable.corelib.utils

object NoOpToaster : Toaster {
    override fun toastLong(stringResource: Int, vararg arguments: String) = Unit
    override fun toastShort(stringResource: Int, vararg arguments: String) = Unit
}
