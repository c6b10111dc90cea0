/*
 * Holds one snackbar request as data, with UI strings resolved when shown, an optional duration,
 * and a context passed back when the action is performed.
 */
package com.telsavik.airtable.interfaces.lib.compose.ui.snackbar

import androidx.compose.material3.SnackbarDuration
import com.telsavik.airtable.interfaces.lib.compose.ui.string.UiString

data class SnackbarContent<CallbackContext>(
	val message: UiString,
	val actionLabel: UiString?,
	val duration: SnackbarDuration?,
	val withDismissAction: Boolean,
	val callbackContext: CallbackContext?
)
