package com.telsavik.airtable.corelib.utils

import androidx.annotation.StringRes

/**
 * A common API for showing toasts, so callers can show Toasts without needing to know the specific
 * implementation that displays them.
 */
interface Toaster {
    /**
     * Shows a Toast message with long length on the user interface.
     */
    fun toastLong(@StringRes stringResource: Int, vararg arguments: String = emptyArray())

    /**
     * Shows a Toast message with short length on the user interface.
     */
    fun toastShort(@StringRes stringResource: Int, vararg arguments: String = emptyArray())

}
