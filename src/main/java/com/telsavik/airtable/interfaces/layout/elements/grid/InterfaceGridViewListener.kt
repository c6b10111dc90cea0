/*
 * Callbacks a grid view raises for column-header taps, value-cell taps and cell-editor sheet
 * dismissal.
 */
package com.telsavik.airtable.interfaces.layout.elements.grid

interface InterfaceGridViewListener {
    fun onColumnHeaderClicked(cellState: GridPageElementState.Content.GridCellHeaderState)
    fun onCellEditorModalSheetStateDismissed()
    fun onValueCellClicked(cellState: GridPageElementState.Content.GridCellValueState)
}
