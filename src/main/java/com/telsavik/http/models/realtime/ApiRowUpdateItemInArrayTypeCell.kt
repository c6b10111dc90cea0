/*
 * Serializable pairing of a column id and its column type with one item kept as untyped JSON, so
 * any JSON shape decodes.
 */
package com.telsavik.http.models.realtime

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.http.models.ApiColumnType
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class ApiRowUpdateItemInArrayTypeCell(
  val columnId: ColumnId,
  val columnType: ApiColumnType,
  val item: JsonElement,
)
