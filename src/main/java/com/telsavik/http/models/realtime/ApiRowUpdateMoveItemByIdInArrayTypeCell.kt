/*
 * Serializable data payload that names a column, that column's type, an item id string and a
 * target index.
 */
package com.telsavik.http.models.realtime

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.http.models.ApiColumnType
import kotlinx.serialization.Serializable

@Serializable
data class ApiRowUpdateMoveItemByIdInArrayTypeCell(
    val columnId: ColumnId,
    val columnType: ApiColumnType,
    val itemId: String,
    val targetIndex: Int,
)
