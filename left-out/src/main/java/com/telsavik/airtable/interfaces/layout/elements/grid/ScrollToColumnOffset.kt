/*
 * Suspends while the grid animates to the offset of one column. The GridCellDimensionHelper is
 * read from State only when scrollToColumn runs, so it uses the current sizes.
 */
package com.telsavik.airtable.interfaces.layout.elements.grid

import androidx.compose.runtime.State

import com.telsavik.airtable.common.ui.compose.lazygrid.LazyGridState

private class ScrollToColumnOffset(
    private val gridState: LazyGridState,
    private val columnIndex: Int,
    private val cellDimensionHelper: State<GridCellDimensionHelper>,
) {
    suspend fun scrollToColumn() {
        gridState.animateTo(
            cellDimensionHelper
                .value
                .getOffsetForColumnIndex(columnIndex)
        )
    }
}
