/*
 * Defines the contract for drawing a cell-editor page element using its column type settings; the
 * companion's default falls back to the unsupported placeholder renderer.
 */
package com.telsavik.airtable.core.lib.columntypes

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.telsavik.airtable.model.lib.interfaces.PageElement

import provider.base.ColumnTypeConfig

public interface InterfaceCellEditorRenderer {
  @Composable
  public fun Content(
    element: PageElement.CellEditor,
    columnTypeConfig: ColumnTypeConfig,
    modifier: Modifier,
  )

  public companion object {
    public val default: InterfaceCellEditorRenderer
      get() = UnsupportedInterfaceCellEditorRenderer
  }
}
