/*
 * A fallback cell-editor renderer that ignores the element and column type settings and draws only
 * the not-supported placeholder, passing the caller's modifier through.
 */
package com.telsavik.airtable.core.lib.columntypes

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.telsavik.airtable.interfaces.lib.compose.ui.NotSupportedPageElement
import com.telsavik.airtable.model.lib.interfaces.PageElement

import provider.base.ColumnTypeConfig

public object UnsupportedInterfaceCellEditorRenderer : InterfaceCellEditorRenderer {
  @Composable
  override fun Content(
    element: PageElement.CellEditor,
    columnTypeConfig: ColumnTypeConfig,
    modifier: Modifier,
  ) {
    NotSupportedPageElement(
      modifier = modifier,
    )
  }
}
