/*
 * Serializable record pairing a column id and its column type with one JSON item and an Int index.
 */
package com.telsavik.http.models.realtime

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.http.models.ApiColumnType
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Index has no bounds check here; any Int, including negative values, decodes unchanged.
 */
@Serializable
data class ApiRowUpdateAddItemToArrayTypeCell(
    val columnId: ColumnId,
    val columnType: ApiColumnType,
    val item: JsonElement,
    val index: Int,
)
