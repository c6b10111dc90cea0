package com.telsavik.airtable.component.view.airtableviews.grid

/**
 * Represents a selected cell in the table.
 * 
 * @param rowId The ID of the selected row
 * @param columnId The ID of the selected column
 */
data class CellSelection(val rowId: String, val columnId: String)
