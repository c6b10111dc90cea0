/*
 * Declares the edits to a view's column order: replace it whole, add one column, delete one, or
 * move one to an index counted among visible columns only.
 */
package com.telsavik.airtable.lib.repositories.airtableviews.local

import com.telsavik.airtable.model.lib.api.ViewColumn

interface UpdateViewColumnDelegate {
    fun updateViewColumnOrder(
        viewId: String,
        columnOrder: List<ViewColumn>,
    )

    fun addViewColumn(
        viewId: String,
        columnId: String,
        isVisible: Boolean,
        position: Int? = null,
    )

    fun deleteViewColumn(
        viewId: String,
        columnId: String
    )

    fun moveViewColumnToVisibleIndex(
        viewId: String,
        columnId: String,
        toVisiblePosition: Int
    )
}
