package com.telsavik.airtable.lib.repositories.airtableviews.local

import com.telsavik.airtable.core.lib.basevalues.RowId
import kotlinx.serialization.json.JsonElement

/**
 * Updates the row order of a single view, addressed by its id.
 */
interface UpdateViewRowDelegate {
    fun updateViewRowOrder(
        viewId: String,
        newRowOrder: List<RowId>,
    )

    fun addViewRow(
        viewId: String,
        rowId: RowId,
        position: Int?,
        groupPaths: List<JsonElement>,
    )

    /**
     * Returns an Int; what it holds is defined by the implementation.
     */
    fun removeViewRow(
        viewId: String,
        rowId: RowId
    ): Int

    fun moveViewRow(
        viewId: String,
        rowId: RowId,
        toPosition: Int
    )
}
