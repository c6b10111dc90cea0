/*
 * Shows a modal bottom sheet for editing a single-collaborator cell while isVisible is true. It
 * builds its view model inside the sheet and hands it to the shared collaborators editor content
 * together with the navigation args and dismiss callback. The caller owns visibility and must
 * clear isVisible after onDismissBottomSheet fires, because the sheet never changes that flag. The
 * content also caps its own height to a share of the screen, so a long collaborator list does not
 * fill the whole display.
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
import com.telsavik.airtable.common.ui.compose.component.bottomsheet.heightInBottomSheetScreenPercentageMax
import com.telsavik.airtable.composescope.LocalDefaultViewModelFactoryProvider
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.collaborator.bottomsheet.CollaboratorsCellEditorBottomSheetContent
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.collaborator.bottomsheet.SingleCollaboratorCellEditorBottomSheetViewModel
import io.sentry.compose.SentryModifier.sentryTag

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InterfacesSingleCollaboratorCellEditorBottomSheet(
    isVisible: Boolean,
    cellUpdateNavArgs: InterfacesCellUpdateArgs,
    onDismissBottomSheet: () -> Unit,
) {
    // Remembered before the visibility check, so the same state object survives the sheet being
    // hidden and shown again.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    if (isVisible) {
        ModalBottomSheet(
            onDismissRequest = onDismissBottomSheet,
            modifier = Modifier.sentryTag("InterfacesSingleCollaboratorCellEditorBottomSheet"),
            sheetState = sheetState,
        ) {
            // Prefer the scoped factory provider when one is supplied, otherwise fall back to Hilt.
            val defaultFactoryProvider = LocalDefaultViewModelFactoryProvider.current
            // Resolved inside the sheet content, so no view model is requested while the sheet is
            // hidden.
            val viewModel = if (defaultFactoryProvider != null) {
                // HiltViewModelFactory wraps the scoped provider's default factory and uses its
                // creation extras, so Hilt injection keeps working within that scope.
                viewModel<SingleCollaboratorCellEditorBottomSheetViewModel>(
                    factory = HiltViewModelFactory(
                        LocalContext.current,
                        defaultFactoryProvider.defaultViewModelProviderFactory,
                    ),
                    extras = defaultFactoryProvider.defaultViewModelCreationExtras,
                )
            } else {
                hiltViewModel<SingleCollaboratorCellEditorBottomSheetViewModel>()
            }
            // The content carries the same Sentry tag string as the sheet, with the height cap
            // chained after it via then.
            CollaboratorsCellEditorBottomSheetContent(
                onDismissBottomSheet = onDismissBottomSheet,
                viewModel = viewModel,
                modifier = Modifier
                    .sentryTag("InterfacesSingleCollaboratorCellEditorBottomSheet")
                    .then(Modifier.heightInBottomSheetScreenPercentageMax()),
                cellUpdateNavArgs = cellUpdateNavArgs,
            )
        }
    }
}
