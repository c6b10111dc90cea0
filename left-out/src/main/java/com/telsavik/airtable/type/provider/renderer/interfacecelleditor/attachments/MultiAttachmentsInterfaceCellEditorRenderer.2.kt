package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.attachments

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.telsavik.airtable.core.lib.basevalues.AttachmentId
import com.telsavik.airtable.android.core.lib.ui.BaseUiState
import com.telsavik.airtable.interfaces.lib.compose.ui.callbacks.LocalInterfaceNavigationCallbacks
import com.telsavik.airtable.interfaces.lib.compose.ui.celleditor.WithCellEditorFieldHeader
import com.telsavik.airtable.type.provider.renderer.compose.detail.multipleattachments.MultipleAttachmentsDetailView
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.LoadableCellEditor

@Composable
private fun RenderUiState(
	state: BaseUiState<MultipleAttachmentsInterfaceCellEditorUiState>,
	modifier: Modifier
) {
	// The caller's modifier goes only to the loading wrapper. The loaded content gets a plain
	// Modifier, so the same size or padding is never applied twice.
	LoadableCellEditor(
		modifier = modifier,
		uiState = state
	) { loadedUiState ->
		RenderLoadedUiState(
			uiState = loadedUiState,
			modifier = Modifier
		)
	}
}

@Composable
private fun RenderLoadedUiState(
	uiState: MultipleAttachmentsInterfaceCellEditorUiState,
	modifier: Modifier
) {
	WithCellEditorFieldHeader(
		headerText = uiState.headerText,
		isExternallySynced = uiState.isExternallySynced,
		showLockIconOnHeader = uiState.showLockIconOnHeader,
		description = uiState.description,
		appBlanket = uiState.appBlanket,
		modifier = modifier
	) {
		// The composition local is read here so the remembered click handler below can be keyed on
		// it.
		val navigationCallbacks = LocalInterfaceNavigationCallbacks.current
		// The click lambda is remembered with navigationCallbacks and uiState as keys. It stays
		// the same object across recompositions, and is rebuilt when either changes, so the intent
		// key always comes from the current state.
		MultipleAttachmentsDetailView(
			uiState.callbacks,
			uiState.cellValueWithUpdateSource,
			uiState.columnTypeOptions,
			uiState.fieldEditLevel,
			uiState.pagesContext,
			// Opens the tapped attachment full screen
			onAttachmentClick = remember(navigationCallbacks, uiState) {
				{ attachmentId: AttachmentId ->
					navigationCallbacks.openIntentKey(
						uiState.generateFullScreenAttachmentIntentKey(
							attachmentId
						)
					)
				}
			}
		)
	}
}
