/*
 * Loaded state read by RenderLoadedUiState, pairing the element and column config to draw with the
 * renderer that draws them.
 */
package com.telsavik.airtable.type.provider.renderer.interfacecelleditor.lookup

import com.telsavik.airtable.core.lib.columntypes.InterfaceCellEditorRenderer
import com.telsavik.airtable.model.lib.interfaces.PageElement
import provider.base.ColumnTypeConfig

data class LookupInterfaceCellEditorUiState(
    val element: PageElement.CellEditor,
    val columnTypeConfig: ColumnTypeConfig,
    val resultedRenderer: InterfaceCellEditorRenderer,
)
