package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.multiline

import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.type.provider.renderer.compose.detail.multiline.MultiLineTextComposableDetailViewCallbacks
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorGenericUiState

/**
 * UI state for a multi-line text interface cell editor. The generic editor state is delegated to
 * [genericUiState]; [multilineCallbacks] and [cellValue] are specific to multi-line text.
 */
data class MultiLineTextInterfaceCellEditorUiState(
    private val genericUiState: InterfaceCellEditorGenericUiState,
    val multilineCallbacks: MultiLineTextComposableDetailViewCallbacks,
    val cellValue: CellValueWithUpdateSource,
) : InterfaceCellEditorGenericUiState by genericUiState
