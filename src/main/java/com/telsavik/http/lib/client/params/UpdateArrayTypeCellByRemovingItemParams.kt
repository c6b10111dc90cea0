/*
 * Serializable request parameters naming a column and the JSON item to remove from its array-type
 * cell.
 */
package com.telsavik.http.lib.client.params

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * The item stays a raw JsonElement, so any JSON value shape can be sent.
 */
@Serializable
data class UpdateArrayTypeCellByRemovingItemParams(
    val columnId: ColumnId,
    val item: JsonElement,
)
