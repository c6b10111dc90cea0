package com.telsavik.http.client.params

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import kotlinx.serialization.Serializable

/**
 * request payload for when we want to remove an item by id from the selected array
 * [columnId] - the column the cell is part of
 * [itemId] - the id of the item to remove from the array
 */
@Serializable
data class UpdateArrayTypeCellByRemovingItemByIdParams(
	val columnId: ColumnId,
	val itemId: String,
)
