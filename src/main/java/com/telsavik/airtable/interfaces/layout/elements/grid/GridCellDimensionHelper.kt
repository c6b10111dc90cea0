/*
 * Converts a grid cell's column and row index into a pixel width and x/y offset for the given
 * density. The primary column's expanded flag decides whether every column shares the full width
 * or column 0 is narrower. The pixel sizes are resolved once, when the helper is constructed.
 */
package com.telsavik.airtable.interfaces.layout.elements.grid

import androidx.compose.ui.unit.Density

data class GridCellDimensionHelper(
  val isPrimaryColumnExpanded: Boolean,
  val density: Density,
) {
  val height: Float = with(density) { GRID_CELL_HEIGHT.toPx() }
  private val fullWidth = with(density) { GRID_CELL_WIDTH_FULL.toPx() }
  private val primaryColumnCollapsed = with(density) { GRID_ROW_INDEX_WIDTH.toPx() }
  private val widthCollapsed = with(density) { GRID_CELL_WIDTH_COLLAPSED.toPx() }

  fun layoutInfo(
    columnIndex: Int,
    rowIndex: Int,
  ): GridCellDimension {
    val isPrimaryColumn = columnIndex == 0
    // Expanded, every column is full width. Collapsed, column 0 uses the row-index width and every
    // other column uses the collapsed width.
    val width =
      when {
        isPrimaryColumnExpanded -> fullWidth
        isPrimaryColumn -> primaryColumnCollapsed
        else -> widthCollapsed
      }

    // When collapsed, the primary column is narrower than the others, so shift by the difference.
    val columnOffset =
      if (columnIndex > 0) {
        // For example, if the collapsed cells were 100px and the primary column 40px, column 2
        // gives 2*100 - (100 - 40) = 140, which is 40 + 100.
        columnIndex * width - if (!isPrimaryColumnExpanded) width - primaryColumnCollapsed else 0f
      } else {
        0f
      }

    val cellOffset =
      GridCellDimension(
        width = width,
        x = columnOffset,
        y = rowIndex * height,
      )
    return cellOffset
  }

  /**
   * Returns the x offset of the given column, measured in full-width cells.
   */
  fun getOffsetForColumnIndex(columnIndex: Int): Float =
    if (columnIndex == 0) 0f else columnIndex * fullWidth

  data class GridCellDimension(
    val width: Float,
    val x: Float,
    val y: Float,
  )
}
