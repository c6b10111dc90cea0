/*
 * Bundles the date cell editor's state into one immutable value, forwarding every generic editor
 * member to the wrapped generic state.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.date

import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.type.provider.renderer.compose.detail.date.RendererDateCallbacks
import com.telsavik.airtable.type.provider.renderer.interfacecelleditor.InterfaceCellEditorGenericUiState

/**
 * As a data class, states with equal fields compare equal.
 */
data class DateInterfaceCellEditorUiState(
    private val genericUiState: InterfaceCellEditorGenericUiState,
    val rendererDateCallbacks: RendererDateCallbacks,
    val cellValue: CellValueWithUpdateSource,
    val column: Column,
): InterfaceCellEditorGenericUiState by genericUiState
