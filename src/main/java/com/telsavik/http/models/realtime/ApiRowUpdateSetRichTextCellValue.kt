package com.telsavik.http.models.realtime

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * The cell value is nullable here, so a null value is sent as JSON null, unlike the two-way synced
 * variant, which always requires a value.
 */
@Serializable
data class ApiRowUpdateSetRichTextCellValue(
  val columnId: ColumnId,
  /**
   * Raw JSON rich text value, or null
   */
  val cellValue: JsonElement?,
)
