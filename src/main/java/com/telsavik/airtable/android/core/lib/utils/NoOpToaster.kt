package com.telsavik.airtable.android.core.lib.utils

import androidx.annotation.StringRes

/**
 * Satisfies Toaster by ignoring every request, including its arguments.
 */
object NoOpToaster : Toaster {
    override fun toastShort(@StringRes stringResource: Int, vararg arguments: String) {}
    override fun toastLong(@StringRes stringResource: Int, vararg arguments: String) {}
}
