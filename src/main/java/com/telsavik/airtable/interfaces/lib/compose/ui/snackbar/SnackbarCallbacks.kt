/*
 * Lets callers show a snackbar without suspending: each call launches a coroutine in the held
 * scope that waits for the snackbar's result and then passes it to a suspend handler.
 */
package com.telsavik.airtable.interfaces.lib.compose.ui.snackbar

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SnackbarCallbacks (
	internal val snackbarHostState: SnackbarHostState,
	private val coroutineScope: CoroutineScope
) {
	/**
	 * Duration defaults to Short with no action label and to Indefinite with one, so a snackbar
	 * with an action stays until it is acted on or dismissed.
	 */
	fun showSnackbar(
		message: String,
		actionLabel: String? = null,
		withDismissAction: Boolean = false,
		duration: SnackbarDuration = if (actionLabel == null) SnackbarDuration.Short else SnackbarDuration.Indefinite,
		handleResult: suspend (SnackbarResult) -> Unit = {},
	) {
		coroutineScope.launch {
			handleResult(
				snackbarHostState.showSnackbar(
					message,
					actionLabel,
					withDismissAction,
					duration
				)
			)
		}
	}
}
