/*
 * Serializable payload that removes the item matching itemId from an array cell; every field is
 * required when decoding.
 */
package com.telsavik.http.models.realtime

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.http.models.ApiColumnType
import kotlinx.serialization.Serializable

@Serializable
data class ApiRowUpdateRemoveItemByIdFromArrayTypeCell(
  val columnId: ColumnId,
  val columnType: ApiColumnType,
  val itemId: String,
)
