/*
 * Remembers one SnackbarHostState and coroutine scope, wraps them in SnackbarCallbacks, and
 * provides those callbacks to descendants through a composition local, while passing the host
 * state to the content so it can place the snackbar host.
 */
package com.telsavik.airtable.interfaces.lib.compose.ui.snackbar

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope

/**
 * Defaults to null, so code read outside WithLocalSnackbarCallbacks gets no callbacks and must
 * handle that case.
 */
val LocalSnackbarCallbacks = compositionLocalOf<SnackbarCallbacks?> { null }

@Composable
fun WithLocalSnackbarCallbacks(content: @Composable (SnackbarHostState) -> Unit) {
	val snackbarHostState = remember { SnackbarHostState() }
	val coroutineScope = rememberCoroutineScope()
	// Keyed on the scope, so the callbacks object is rebuilt only when the scope changes.
	val callbacks = remember(coroutineScope) {
		SnackbarCallbacks(
			snackbarHostState,
			coroutineScope
		)
	}
	CompositionLocalProvider(LocalSnackbarCallbacks provides callbacks) {
		content(snackbarHostState)
	}
}
