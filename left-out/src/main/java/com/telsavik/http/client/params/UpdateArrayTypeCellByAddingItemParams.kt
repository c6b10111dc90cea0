package com.telsavik.http.client.params

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * request payload for when we want to add an item to the selected array
 * [columnId] - the column the cell is part of
 * [item] - the item to add to the array
 */
@Serializable
data class UpdateArrayTypeCellByAddingItemParams(
	val columnId: ColumnId,
	val item: JsonElement,
)
