/*
 * Shows snackbars for substantial undoable actions by obtaining the matching view model and
 * passing its snackbar content emitter to the shared snackbar handler.
 */
package com.telsavik.airtable.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import com.telsavik.airtable.composescope.LocalDefaultViewModelFactoryProvider
import com.telsavik.airtable.interfaces.lib.compose.ui.snackbar.HandleSnackbars

@Composable
fun SubstantialUndoableActionSnackbar() {
	val defaultViewModelFactoryEntryPoint = LocalDefaultViewModelFactoryProvider.current
	// If the composition local supplies a default view model factory entry point, the view model
	// is built from that entry point's factory and creation extras. Otherwise the standard Hilt
	// view model lookup is used.
	val snackbarViewModel: SubstantialUndoableActionSnackbarViewModel =
		if (defaultViewModelFactoryEntryPoint != null) {
			viewModel(
				factory = HiltViewModelFactory(
					LocalContext.current,
					defaultViewModelFactoryEntryPoint.defaultViewModelProviderFactory
				),
				extras = defaultViewModelFactoryEntryPoint.defaultViewModelCreationExtras
			)
		} else {
			hiltViewModel()
		}

	HandleSnackbars(snackbarViewModel.snackbarContentEmitter)
}
