/*
 * Pairs a column's detail display settings with the renderer that draws its cell, and exposes that
 * cell's value for a given row as Compose state.
 */
package com.telsavik.airtable.core.lib.columntypes

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.lib.repositories.rows.RowWithLastEvent
import com.telsavik.airtable.lib.repositories.rows.getCellValueWithUpdateSource

public data class DetailCellDisplayConfiguration(
  public val columnConfiguration: DetailColumnDisplayConfiguration,
  public val renderer: ComposableDetailViewRenderer,
) {
  public val columnId: ColumnId = columnConfiguration.column.id.assertModelIdType<ColumnId>()

  public fun getCellValueWithUpdateSource(
    rowWithLastEvent: RowWithLastEvent
  ): State<CellValueWithUpdateSource?> {
    // Each call builds a fresh derived state, which recomputes when any snapshot state read during
    // the lookup changes.
    return derivedStateOf { getCellValueWithUpdateSource(columnId, rowWithLastEvent) }
  }
}
