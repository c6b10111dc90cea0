/*
 * Models which modal sheet the grid shows: none, a column list with an optional selected column,
 * or an editor for a single cell.
 */
package com.telsavik.airtable.interfaces.layout.elements.grid

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.interfaces.layout.elements.grid.GridPageElementState.Content.GridCellHeaderState
import com.telsavik.airtable.interfaces.layout.elements.grid.GridPageElementState.Content.GridCellValueState
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource

sealed interface GridModalSheetState {
  data object Hidden : GridModalSheetState

  /**
   * Shows a modal bottom sheet displaying the grid's columns.
   *
   * @param columns The grid's columns.
   * @param selectedColumnId The selected column, if any.
   */
  data class ColumnList(
    val columns: List<GridCellHeaderState> = emptyList(),
    val selectedColumnId: ColumnId? = null,
  ) : GridModalSheetState

  data class CellEditor(
    val cellState: GridCellValueState,
  ) : GridModalSheetState {
    /**
     * Looks up the cell's current value in its row by the column id's string form, giving null
     * when the row has no entry, and marks the source UNSET. Because it is declared in the body,
     * equals and copy leave it out.
     */
    val cellValueWithUpdateSource: CellValueWithUpdateSource =
      CellValueWithUpdateSource(
        value = cellState.row.cellValuesByColumnId[cellState.columnId.stringValue],
        source = CellValueWithUpdateSource.Source.UNSET,
      )
  }
}
