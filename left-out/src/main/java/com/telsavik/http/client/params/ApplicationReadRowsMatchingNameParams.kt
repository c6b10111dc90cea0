/*
 * Holds a serializable request carrying a row name, a limit and offset, two flags, optional row
 * ids to ignore and an optional foreign key cell, all as plain values.
 */
package com.telsavik.http.client.params

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import kotlinx.serialization.Serializable

/**
 * The two nullable fields default to null, so kotlinx.serialization can decode input that lacks
 * them, while the other five fields must always be present.
 */
@Serializable
data class ApplicationReadRowsMatchingNameParams(
    val rowName: String,
    val limit: Int,
    val offset: Int,
    val includeColumnData: Boolean,
    val returnOnlyPrimaryColumn: Boolean,
    val rowIdsToIgnore: List<RowId>? = null,
    val forForeignKeyCell: ForeignKeyCell? = null
) {
  // The foreign key cell that the matching rows are looked up for.
  @Serializable
  data class ForeignKeyCell(
      val rowId: RowId,
      val columnId: ColumnId
  )
}
