/*
 * Defines a kotlinx-serializable parameter set holding a row name, paging values, output flags,
 * and an optional list of excluded rows and foreign-key cell.
 */
package com.telsavik.http.lib.client.params

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import kotlinx.serialization.Serializable

/**
 * The two nullable fields default to null, so decoded input may leave them out.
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
    /**
     * Names one cell by pairing a row id with a column id.
     */
    @Serializable
    data class ForeignKeyCell(
        val rowId: RowId,
        val columnId: ColumnId
    )
}
