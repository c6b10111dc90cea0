/*
 * Holds the renderer that the formula cell editor delegates its drawing to once loaded.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.formula

import com.telsavik.airtable.core.lib.columntypes.InterfaceCellEditorRenderer

data class FormulaInterfaceCellEditorUiState(
    val renderer: InterfaceCellEditorRenderer,
)
