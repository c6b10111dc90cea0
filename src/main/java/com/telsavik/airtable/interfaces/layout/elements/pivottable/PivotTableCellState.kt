/*
 * Represents what a single pivot table cell can show as a sealed set of four states, so a `when`
 * over a cell's state can cover every case without an else branch.
 */
package com.telsavik.airtable.interfaces.layout.elements.pivottable

import com.telsavik.airtable.common.ui.lib.androidcore.DisplayableStringResource
import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import kotlinx.serialization.json.JsonElement

sealed interface PivotTableCellState {
  data object EmptyDimensionHeaderCellState : PivotTableCellState

  data class TextCellState(
    val text: DisplayableStringResource,
  ) : PivotTableCellState

  /**
   * Every field is nullable, so a consumer must cope with a value that has no column options, name
   * or renderer.
   */
  data class CellValueCellState(
    val cellValue: JsonElement?,
    val columnTypeOptions: ColumnTypeOptions?,
    val columnName: String?,
    val renderer: ComposableDetailViewRenderer.CardElementRenderer?,
  ) : PivotTableCellState

  data class SummaryCellState(
    val displayValue: DisplayableStringResource?,
    val rowPreviewListNavArgs: RowPreviewListScreenNavArgs?,
  ) : PivotTableCellState
}
