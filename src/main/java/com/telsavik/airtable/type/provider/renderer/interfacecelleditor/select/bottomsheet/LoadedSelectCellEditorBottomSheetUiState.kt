/*
 * Renders the loaded select bottom sheet by passing each UI-state field straight to
 * SelectFieldComposeBottomSheet, with onDismiss as its close action.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.select.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.telsavik.airtable.type.provider.renderer.compose.detail.select.SelectFieldComposeBottomSheet

import io.sentry.compose.SentryModifier.sentryTag

@Suppress("LongMethod")
@Composable
fun LoadedSelectCellEditorBottomSheetUiState(
	uiState: SelectCellEditorBottomSheetUiState,
	onDismiss: () -> Unit,
	modifier: Modifier,
) {
	// The Sentry tag comes first and the caller's modifier is chained after it, so the tag is kept
	// whatever modifier is passed in.
	SelectFieldComposeBottomSheet(
		closeBottomSheetEditor = onDismiss,
		titleText = uiState.titleText,
		selectChoices = uiState.selectChoices,
		selectedIds = uiState.selectedIds,
		disableColors = uiState.disableColors,
		allowChoiceCreation = uiState.allowChoiceCreation,
		closeBottomSheetIfNewColorIsSelected = uiState.closeBottomSheetIfNewColorIsSelected,
		selectFieldCallbacks = uiState.selectFieldCallbacks,
		modifier = Modifier.sentryTag("LoadedSelectCellEditorBottomSheetUiState").then(modifier)
	)
}
