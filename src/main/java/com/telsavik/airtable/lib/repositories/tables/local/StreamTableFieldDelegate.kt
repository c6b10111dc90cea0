/*
 * Declares read-only Flow streams of table fields for an application: the active table's id and
 * name, a given table's name, description and lock, and comment counts at row, row-total,
 * per-row-map and cell level. Every stream is keyed by an ApplicationId, and all but the
 * active-table and row-total ones also take a TableId. Every element type is nullable except the
 * active table id stream, which is declared to emit only non-null TableId values.
 */
package com.telsavik.airtable.lib.repositories.tables.local

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.model.lib.api.ColumnCommentCounts
import com.telsavik.airtable.model.lib.api.RowCommentCounts
import com.telsavik.airtable.model.lib.api.TableLock
import kotlinx.coroutines.flow.Flow

interface StreamTableFieldDelegate {
    fun streamActiveTableId(applicationId: ApplicationId): Flow<TableId>

    fun streamActiveTableName(applicationId: ApplicationId): Flow<String?>

    fun streamTableName(applicationId: ApplicationId, tableId: TableId): Flow<String?>

    fun streamTableDescription(applicationId: ApplicationId, tableId: TableId): Flow<String?>

    fun streamTableLock(applicationId: ApplicationId, tableId: TableId): Flow<TableLock?>

    fun streamTableRowCommentCounts(
        applicationId: ApplicationId,
        tableId: TableId,
        rowId: RowId,
    ): Flow<RowCommentCounts?>

    /**
     * The column id collection defaults to an empty set, so callers may leave it out; it is the
     * only input beyond the row key that can change the Int this stream emits.
     */
    fun streamTableRowTotalCommentCounts(
        applicationId: ApplicationId,
        tableId: TableId,
        rowId: RowId,
        includedCellCommentColumnIds: Collection<ColumnId> = emptySet(),
    ): Flow<Int?>

    /**
     * Takes the same defaulted column id collection as the single-row total, but emits one map
     * keyed by RowId for the whole table.
     */
    fun streamTableTotalCommentCountsByRowId(
        applicationId: ApplicationId,
        tableId: TableId,
        includedCellCommentColumnIds: Collection<ColumnId> = emptySet(),
    ): Flow<Map<RowId, Int>?>

    fun streamCellCommentCounts(
        applicationId: ApplicationId,
        tableId: TableId,
        rowId: RowId,
        columnId: ColumnId,
    ): Flow<ColumnCommentCounts?>
}
