/*
 * Serializable pair of a column id and one JSON item, used as request parameters.
 */
package com.telsavik.http.client.params

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class UpdateArrayTypeCellByRemovingItemParams(
    val columnId: ColumnId,
    val item: JsonElement,
)
