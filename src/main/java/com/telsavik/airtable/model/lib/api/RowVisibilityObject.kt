/*
 * Row visibility flag whose VisibilityObject item id is the row id.
 */
package com.telsavik.airtable.model.lib.api

data class RowVisibilityObject(
    val rowId: String,
    override val visibility: Boolean,
) : VisibilityObject {
    override fun getItemId(): String = rowId
}
