/*
 * Pairs a column id with a required raw JSON rich text value; unlike
 * ApiRowUpdateSetRichTextCellValue, this value cannot be null.
 */
package com.telsavik.http.models.realtime

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class ApiRowUpdateTwoWaySyncedRichTextCellByApplyingValue(
  val columnId: ColumnId,
  /**
   * Raw JSON rich text value
   */
  val cellValue: JsonElement,
)
