/*
 * Declares read access to one application's tables, as streams or one-shot lookups, and to a
 * table's primary column id.
 */
package com.telsavik.airtable.lib.repositories.tables.local

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.model.lib.api.Table
import kotlinx.coroutines.flow.Flow

/**
 * Delegated methods for interfacing with Table entities.
 * Note that repositories used to implement this delegate should use the [Table] data model instead of [AbstractTable].
 */
interface GetTableDelegate {
    /**
     * One overload follows a changing list of ids and the other takes a fixed list.
     */
    fun streamTables(applicationId: ApplicationId, tableIdsStream: Flow<List<TableId>>): Flow<List<Table>>
    fun streamTables(applicationId: ApplicationId, tableIds: List<TableId>): Flow<List<Table>>
    fun streamTable(applicationId: ApplicationId, tableId: TableId): Flow<Table?>
    fun streamTableOrNull(applicationId: ApplicationId, tableId: TableId): Flow<Table?>

    /**
     * Results are keyed by table id, and the values are nullable, so a requested id can map to no
     * table.
     */
    fun streamTablesByIds(applicationId: ApplicationId, tableIds: List<TableId>): Flow<Map<TableId, Table?>>

    /**
     * Returns a nullable Table, unlike getActiveTableId below, so callers must handle the case
     * where no active table is found.
     */
    fun getActiveTable(applicationId: ApplicationId): Table?

    fun getActiveTableId(applicationId: ApplicationId): TableId

    fun getTable(applicationId: ApplicationId, tableId: TableId): Table?

    fun streamPrimaryColumnId(
            applicationId: ApplicationId,
            tableId: TableId,
    ): Flow<ColumnId>
    /**
     * This is a one-shot suspending counterpart of the stream above, and it can return null.
     */
    suspend fun suspendGetPrimaryColumnId(
            applicationId: ApplicationId,
            tableId: TableId,
    ): ColumnId?
}
