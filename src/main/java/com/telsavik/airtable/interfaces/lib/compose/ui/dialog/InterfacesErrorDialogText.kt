/*
 * Holds an error dialog's message as either a string resource ID or literal text, and is
 * Parcelable so it can be put in a Bundle.
 */
package com.telsavik.airtable.interfaces.lib.compose.ui.dialog

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

sealed interface InterfacesErrorDialogText: Parcelable {
    @Parcelize
    data class WithStringResId(@StringRes val stringResId: Int): InterfacesErrorDialogText
    @Parcelize
    data class WithText(val text: String): InterfacesErrorDialogText
}
