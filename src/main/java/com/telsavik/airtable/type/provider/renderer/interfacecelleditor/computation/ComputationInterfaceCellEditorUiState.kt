/*
 * UI state holding one InterfaceCellEditorRenderer; being a data class, two states are equal when
 * their renderers are equal.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.computation

import com.telsavik.airtable.core.lib.columntypes.InterfaceCellEditorRenderer

public data class ComputationInterfaceCellEditorUiState(
    val realRenderer: InterfaceCellEditorRenderer,
)
