/*
 * Declares the column operations for a table within an application: adding, deleting and
 * bulk-replacing columns, setting the primary column, and reading column order either as one-time
 * lists or as coroutine Flow streams. Several reads come in pairs, with a deprecated String
 * overload for Java callers beside a typed-id overload. The active-table variants take no table
 * id. The hidden-last variants return visible columns ahead of hidden ones.
 */
package com.telsavik.airtable.lib.repositories.columns

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.lib.repositories.columns.local.ColumnsWithHiddenLast
import com.telsavik.airtable.model.lib.api.Column
import kotlinx.coroutines.flow.Flow

interface TableColumnDelegate {
    fun addTableColumn(applicationId: ApplicationId, tableId: TableId, column: Column)
    fun deleteTableColumn(
        applicationId: ApplicationId,
        tableId: TableId,
        columnId: ColumnId,
        isFromOwnClient: Boolean
    )
    @Deprecated("To be removed when java usages are removed")
    fun getActiveTableColumnOrderWithHiddenLast(applicationId: String): List<Column?>
    /**
     * The application id may be null, and so may each list entry, so callers must handle null
     * elements.
     */
    fun getActiveTableColumnOrderWithHiddenLast(applicationId: ApplicationId?): List<Column?>
    @Deprecated("To be removed when java usages are removed")
    fun getActiveTableVisibleColumnOrder(applicationId: String): List<Column?>
    fun getActiveTableVisibleColumnOrder(applicationId: ApplicationId?): List<Column?>
    fun getColumnOrderWithHiddenLast(applicationId: String, tableId: String): List<Column?>
    fun getForeignKeyColumnCount(applicationId: ApplicationId, tableId: TableId): Int
    fun getVisibleColumnOrder(applicationId: ApplicationId, tableId: TableId): List<Column?>
    fun isColumnExternallySynced(applicationId: ApplicationId, columnId: ColumnId): Boolean
    fun isColumnExternallySynced(applicationId: ApplicationId, column: Column): Boolean
    fun streamColumnForeignTableId(
        applicationId: ApplicationId,
        columnId: ColumnId,
    ): Flow<TableId?>
    /**
     * viewId defaults to null; each emission pairs the ordered columns with the index of the first
     * hidden one, or -1 when none is hidden.
     */
    fun streamColumnsWithHiddenLast(
        applicationId: ApplicationId,
        tableId: TableId,
        viewId: ViewId? = null
    ): Flow<ColumnsWithHiddenLast>

    /**
     * Both the emitted list and its entries may be null, and entries are plain strings rather than
     * typed column ids.
     */
    fun streamTableColumnOrder(applicationId: ApplicationId, tableId: TableId): Flow<List<String?>?>
    /**
     * Emits typed column ids rather than Column objects.
     */
    fun streamVisibleTableColumnIdOrAllIfNotPossible(
        applicationId: ApplicationId,
        tableId: TableId
    ): Flow<List<ColumnId?>>

    /**
     * Counterpart of the id stream above that emits Column objects and accepts an optional view
     * id, defaulting to null.
     */
    fun streamVisibleTableColumnOrAllIfNotPossible(
        applicationId: ApplicationId,
        tableId: TableId,
        viewId: ViewId? = null
    ): Flow<List<Column?>>

    fun updatePrimaryColumnId(applicationId: ApplicationId, tableId: TableId, primaryColumnId: ColumnId)
    fun updateTableColumns(applicationId: ApplicationId, tableId: TableId, columns: List<Column>)
}
