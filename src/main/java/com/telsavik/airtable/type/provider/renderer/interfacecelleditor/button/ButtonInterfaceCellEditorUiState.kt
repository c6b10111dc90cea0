/*
 * Bundles what the button cell editor screen shows: the shared editor state plus the button's
 * click callbacks and its current cell value.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.button

import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.type.provider.renderer.compose.detail.button.ButtonComposableDetailViewCallbacks
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorGenericUiState

/**
 * Members of InterfaceCellEditorGenericUiState are forwarded to uiState by delegation, so uiState
 * itself can stay private.
 */
data class ButtonInterfaceCellEditorUiState(
    private val uiState: InterfaceCellEditorGenericUiState,
    val buttonComposableDetailViewCallbacks: ButtonComposableDetailViewCallbacks,
    val cellValue: CellValueWithUpdateSource,
    ): InterfaceCellEditorGenericUiState by uiState
