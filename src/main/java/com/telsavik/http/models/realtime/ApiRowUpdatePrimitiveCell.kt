/*
 * Serializable payload that sets one column's plain value in a row update; an absent cellValue
 * decodes as null.
 */
package com.telsavik.http.models.realtime

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class ApiRowUpdatePrimitiveCell(
  val columnId: ColumnId,
  val cellValue: JsonElement? = null,
)
