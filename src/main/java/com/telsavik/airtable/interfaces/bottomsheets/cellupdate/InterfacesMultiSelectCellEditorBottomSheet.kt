/*
 * Shows a modal bottom sheet for editing a multi-select cell while isVisible is true. It builds
 * its view model inside the sheet and passes it, along with the navigation args and dismiss
 * callback, to the shared selects editor content. The sheet only reports dismissal through
 * onDismiss and never changes isVisible itself, so the caller must set the flag to false to remove
 * it.
 */
package com.telsavik.airtable.interfaces.bottomsheets.cellupdate

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import com.telsavik.airtable.composescope.LocalDefaultViewModelFactoryProvider
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.select.bottomsheet.MultiSelectCellEditorBottomSheetContentViewModel
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.select.bottomsheet.SelectsCellEditorBottomSheetContent
import io.sentry.compose.SentryModifier.sentryTag

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InterfacesMultiSelectCellEditorBottomSheet(
    isVisible: Boolean,
    navArgs: InterfacesCellUpdateArgs,
    onDismiss: () -> Unit,
) {
    // This state is remembered outside the visibility check, so it stays in composition while the
    // sheet is hidden. With skipPartiallyExpanded = false, the sheet can rest half open.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    if (isVisible) {
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            modifier = Modifier.sentryTag("InterfacesMultiSelectCellEditorBottomSheet"),
            sheetState = sheetState,
        ) {
            // Prefer the scoped factory provider when one is supplied, otherwise fall back to Hilt.
            val defaultFactoryProvider = LocalDefaultViewModelFactoryProvider.current
            // The view model is requested only inside the shown sheet. In the scoped branch,
            // HiltViewModelFactory wraps the provider's default factory so Hilt-injected view
            // models can still be built, and the provider's creation extras are passed along.
            val viewModel = if (defaultFactoryProvider != null) {
                viewModel<MultiSelectCellEditorBottomSheetContentViewModel>(
                    factory = HiltViewModelFactory(
                        LocalContext.current,
                        defaultFactoryProvider.defaultViewModelProviderFactory,
                    ),
                    extras = defaultFactoryProvider.defaultViewModelCreationExtras,
                )
            } else {
                hiltViewModel<MultiSelectCellEditorBottomSheetContentViewModel>()
            }
            SelectsCellEditorBottomSheetContent(
                viewModel = viewModel,
                navArgs = navArgs,
                onDismiss = onDismiss,
            )
        }
    }
}
