/*
 * Shows a modal bottom sheet for editing a multi-collaborator cell, composed only while isVisible
 * is true. Inside the sheet it obtains the editor's view model, from the scoped factory provider
 * when the composition supplies one and otherwise from Hilt. It then passes that view model, the
 * cell's ids and the dismiss callback to the shared collaborator editor content.
 */
package com.telsavik.airtable.interfaces.bottomsheets.cellupdate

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
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.collaborator.bottomsheet.MultiCollaboratorCellEditorBottomSheetViewModel

import io.sentry.compose.SentryModifier.sentryTag

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Suppress("UnsafeComposableFunction")
@Composable
internal fun InterfacesMultiCollaboratorCellEditorBottomSheet(
    isVisible: Boolean,
    cellUpdateNavArgs: InterfacesCellUpdateArgs,
    onDismissBottomSheet: () -> Unit,
) {
    val modalBottomSheetState = rememberModalBottomSheetState()
    // Both the sheet's dismiss request and the content call onDismissBottomSheet; the sheet leaves
    // composition only when the caller passes isVisible as false.
    if (isVisible) {
        ModalBottomSheet(
            modifier = Modifier.sentryTag("InterfacesMultiCollaboratorCellEditorBottomSheet"),
            onDismissRequest = onDismissBottomSheet,
            sheetState = modalBottomSheetState,
        ) {
            // Use the scoped default factory when one is provided, otherwise fall back to Hilt.
            val defaultViewModelFactoryProvider = LocalDefaultViewModelFactoryProvider.current
            val viewModel: MultiCollaboratorCellEditorBottomSheetViewModel =
                if (defaultViewModelFactoryProvider != null) {
                    // The view model is built with the provider's factory wrapped by Hilt, plus
                    // the provider's creation extras, but is still held by the current view model
                    // store owner.
                    viewModel(
                        factory = HiltViewModelFactory(
                            LocalContext.current,
                            defaultViewModelFactoryProvider.defaultViewModelProviderFactory,
                        ),
                        extras = defaultViewModelFactoryProvider.defaultViewModelCreationExtras,
                    )
                } else {
                    // Without a provider, Hilt resolves the view model from the nearest view model
                    // store owner.
                    hiltViewModel()
                }
            // Caps the content height at a share of the screen; it is chained after the Sentry tag
            // below.
            val modifier = Modifier.heightInBottomSheetScreenPercentageMax()
            CollaboratorsCellEditorBottomSheetContent(
                onDismissBottomSheet = onDismissBottomSheet,
                viewModel = viewModel,
                modifier = Modifier.sentryTag("InterfacesMultiCollaboratorCellEditorBottomSheet").then(modifier),
                cellUpdateNavArgs = cellUpdateNavArgs,
            )
        }
    }
}
