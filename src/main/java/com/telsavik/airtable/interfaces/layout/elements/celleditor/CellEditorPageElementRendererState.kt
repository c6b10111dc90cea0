/*
 * Pairs a cell editor renderer with the column type config passed to it when the loaded state is
 * drawn.
 */
package com.telsavik.airtable.interfaces.layout.elements.celleditor

import com.telsavik.airtable.core.lib.columntypes.InterfaceCellEditorRenderer

import provider.base.ColumnTypeConfig

data class CellEditorPageElementRendererState(
    val renderer: InterfaceCellEditorRenderer,
    val config: ColumnTypeConfig,
)
