/*
 * Serializable data payload with a column, its column type and a target index, holding the item as
 * raw JSON rather than an id string.
 */
package com.telsavik.http.models.realtime

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.http.models.ApiColumnType
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class ApiRowUpdateMoveItemInArrayTypeCell(
    val columnId: ColumnId,
    val columnType: ApiColumnType,
    val item: JsonElement,
    val targetIndex: Int,
)
