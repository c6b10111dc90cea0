package com.telsavik.http.lib.client.params

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Params for a cell edit with a primitive value type.
 *
 * @param columnId the column ID of the cell to update
 * @param cellValue the new cell value
 */
@Serializable
data class UpdatePrimitiveCellParams(
  val columnId: ColumnId,
  val cellValue: JsonElement?
)
