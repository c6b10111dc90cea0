/*
 * Represents a pivot table element's display as one of three states: still loading, failed with a
 * message, or loaded.
 */
package com.telsavik.airtable.interfaces.layout.elements.pivottable

import com.telsavik.airtable.common.ui.lib.androidcore.DisplayableStringResource
import com.telsavik.airtable.model.lib.interfaces.rowsequence.RowSequence

sealed interface PivotTableViewState {
  data object Loading : PivotTableViewState
  data class Error(val errorMessage: DisplayableStringResource) : PivotTableViewState
  /**
   * Cells come as one flat list next to columnCount, and two flags mark whether totals are
   * present.
   */
  data class Loaded(
    val columnCount: Int,
    val cellStates: List<PivotTableCellState>,
    val hasTotalsRow: Boolean,
    val hasTotalsColumn: Boolean,
    val rowSequences: List<RowSequence>,
  ) : PivotTableViewState
}
