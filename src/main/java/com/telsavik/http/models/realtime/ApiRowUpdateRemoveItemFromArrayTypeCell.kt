package com.telsavik.http.models.realtime

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.http.models.ApiColumnType
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * [ApiRowUpdateRemoveItemFromArrayTypeCell] update cell operation that removes an item from a cell whose value is an array.
 * @param columnId the column id of the cell to be updated
 * @param columnType the columnType of the cell
 * @param item the item to be removed
 */
@Serializable
data class ApiRowUpdateRemoveItemFromArrayTypeCell(
  val columnId: ColumnId,
  val columnType: ApiColumnType,
  val item: JsonElement
)
