/*
 * Holds the rows that share one cell value in a column; the value itself may be null.
 */
package com.telsavik.airtable.interfaces.layout.elements.levels.v1

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.model.lib.api.Row
import kotlinx.serialization.json.JsonElement

internal data class RowGroup(
  val columnId: ColumnId,
  val cellValue: JsonElement?,
  val rows: List<Row>,
)
