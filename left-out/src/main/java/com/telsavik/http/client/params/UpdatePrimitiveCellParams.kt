/*
 * Bundles a column id with a nullable JSON cell value into one serializable payload.
 */
package com.telsavik.http.client.params

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class UpdatePrimitiveCellParams(
  val columnId: ColumnId,
  val cellValue: JsonElement?,
)
