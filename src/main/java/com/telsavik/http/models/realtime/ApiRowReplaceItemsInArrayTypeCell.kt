/*
 * Serializable record pairing a column id and its column type with a JSON value named items.
 */
package com.telsavik.http.models.realtime

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.http.models.ApiColumnType
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Items stays a raw JsonElement, so any JSON value, array or not, decodes without checks here.
 */
@Serializable
data class ApiRowReplaceItemsInArrayTypeCell(
    val columnId: ColumnId,
    val columnType: ApiColumnType,
    val items: JsonElement,
)
