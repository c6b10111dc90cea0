package com.telsavik.airtable.interfaces.lib.compose.ui.snackbar

import kotlinx.coroutines.flow.StateFlow

/**
 * onSnackbarShown lets the emitter clear content so the same snackbar is not shown twice.
 */
interface SnackbarContentEmitter<CallbackContext> {
	val snackbarContent: StateFlow<SnackbarContent<CallbackContext>?>
	fun onSnackbarShown()
	suspend fun onActionPerformed(callbackContext: CallbackContext)
}
