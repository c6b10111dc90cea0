/*
 * Renders one cell of a flat grid list chosen by index, where cellStates holds every cell in
 * row-major order. Each call reads the shared primaryColumnExpanded state, so cells recompose when
 * it changes. Header clicks are wrapped so the primary column header flips that state, while other
 * headers go to onColumnHeaderClick.
 */
package com.telsavik.airtable.interfaces.layout.elements.grid

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import com.telsavik.airtable.core.lib.basevalues.RowId

/**
 * Lambda class for rendering individual grid cells in the LazyGrid.
 */
private class LazyGridCellRenderer(
    private val columnCount: Int,
    private val cellStates: List<GridPageElementState.Content.GridCellState>,
    private val onColumnHeaderClick: (GridPageElementState.Content.GridCellHeaderState) -> Unit,
    private val onCellValueClicked: (GridPageElementState.Content.GridCellValueState) -> Unit,
    private val getRowColor: (RowId) -> Int?,
    private val primaryColumnExpanded: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(index: Int) {
        // Integer division gives the row. For example, with 4 columns, index 9 gives row 2. When
        // headers come first in cellStates, the headers sit in row 0.
        val rowIndex = index / columnCount
        val itemCellState = cellStates[index]
        val expanded = primaryColumnExpanded.value

        // Keyed on onColumnHeaderClick, so the same wrapper instance survives recompositions until
        // that callback changes.
        val onHeaderClick: (GridPageElementState.Content.GridCellHeaderState) -> Unit =
            remember(onColumnHeaderClick) {
                { cellState ->
                    handleColumnHeaderClick(cellState)
                }
            }

        LazyGrillCellContent(
            rowNumber = rowIndex,
            state = itemCellState,
            isExpanded = expanded,
            onHeaderClicked = onHeaderClick,
            onValueClicked = onCellValueClicked,
            rowColorIndex = getRowColor,
        )
    }

    // Clicking the primary column header toggles its expansion instead of forwarding the click.
    private fun handleColumnHeaderClick(cellState: GridPageElementState.Content.GridCellHeaderState) {
        if (cellState.isPrimaryColumn) {
            primaryColumnExpanded.value = !primaryColumnExpanded.value
        } else {
            onColumnHeaderClick(cellState)
        }
    }
}
