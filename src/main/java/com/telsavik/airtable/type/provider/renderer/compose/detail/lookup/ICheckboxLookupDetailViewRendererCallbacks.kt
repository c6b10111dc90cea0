package com.telsavik.airtable.type.provider.renderer.compose.detail.lookup

import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource

/**
 * Supplied to the renderer so the counting logic can be swapped; the default is
 * CheckboxLookupDetailViewRendererCallbacks.
 */
interface ICheckboxLookupDetailViewRendererCallbacks {
    /**
     * Counts the checked values in a checkbox lookup [CellValueWithUpdateSource].
     *
     * @return the number of checked values
     */
    fun getCheckedCountFromCellValue(cellValueWithUpdateSource: CellValueWithUpdateSource) : Int
}
