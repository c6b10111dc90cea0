/*
 * Shows a modal bottom sheet for editing a single-select cell, but only while visible is true. The
 * sheet is filled with the shared select-editor content, which is backed by a scoped single-select
 * view model. Dismissal requested by the sheet and dismissal requested by the content both go
 * through the same onDismiss callback.
 */
package com.telsavik.airtable.interfaces.bottomsheets.cellupdate

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.telsavik.airtable.composescope.scopedViewModel
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.select.bottomsheet.SelectsCellEditorBottomSheetContent
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.select.bottomsheet.SingleSelectCellEditorBottomSheetContentViewModel

import io.sentry.compose.SentryModifier.sentryTag

@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun InterfacesSingleSelectCellEditorBottomSheet(
    visible: Boolean,
    navArgs: InterfacesCellUpdateArgs,
    onDismiss: () -> Unit,
) {
    // The state is remembered outside the visibility check, so it stays in composition while
    // visible is false.
    val sheetState = rememberModalBottomSheetState()

    if (visible) {
        // The sentryTag modifier labels this sheet for Sentry's Compose instrumentation.
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            modifier = Modifier.sentryTag("InterfacesSingleSelectCellEditorBottomSheet"),
            sheetState = sheetState
        ) {
            SelectsCellEditorBottomSheetContent(
                viewModel = scopedViewModel<SingleSelectCellEditorBottomSheetContentViewModel>(),
                navArgs = navArgs,
                onDismiss = onDismiss,
            )
        }
    }
}
