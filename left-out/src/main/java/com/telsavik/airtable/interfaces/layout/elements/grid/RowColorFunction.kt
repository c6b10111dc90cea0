package com.telsavik.airtable.interfaces.layout.elements.grid

import com.telsavik.airtable.core.lib.basevalues.RowId

/**
 * Function for getting row colors from the grid content state.
 */
private class RowColorFunction(
    private val content: GridPageElementState.Content,
) : Function1<RowId, Int?> {
    /**
     * Returns null when the content has no conditional color for this row, leaving the default
     * background.
     */
    override fun invoke(rowId: RowId): Int? {
        return content.getRowColor(rowId)
    }
}
