/*
 * Serializable pairing of a column id and its column type with a cell value decoded into
 * ApiLookupCellChangesPayload rather than raw JSON.
 */
package com.telsavik.http.models.realtime

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.http.models.ApiColumnType
import kotlinx.serialization.Serializable

@Serializable
data class ApiRowUpdateLookupCell(
  val columnId: ColumnId,
  val columnType: ApiColumnType,
  val cellValue: ApiLookupCellChangesPayload,
)
