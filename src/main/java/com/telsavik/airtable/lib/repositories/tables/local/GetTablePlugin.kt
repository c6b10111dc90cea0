/*
 * Reads an application's tables from the core table repository, either once from the current value
 * or as flows. Each lookup builds a TableKey from the application and table ids, indexes
 * tablesByKey, and converts the stored entry with table(). Each streaming method maps over
 * tablesByKey and applies distinctUntilChanged, so collectors see only changed results.
 * Active-table reads first resolve the id through activeTableId, then use the same key lookup.
 */
package com.telsavik.airtable.lib.repositories.tables.local

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.basevalues.repositorykeys.TableKey
import com.telsavik.airtable.model.lib.api.Table
import com.telsavik.airtable.model.lib.api.table
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.transformLatest

/**
 * Implementation of GetTableDelegate that handles table access operations.
 * Uses CoreTableRepository directly for table data access.
 */
class GetTablePlugin(
    private val coreTableRepository: CoreTableRepository
) : GetTableDelegate {

    override fun getActiveTableId(applicationId: ApplicationId): TableId {
        // Falls back to TableId.Empty when no table is active, so lookups with it normally find no
        // table.
        return coreTableRepository.activeTableId.value[applicationId] ?: TableId.Empty
    }

    /**
     * Reads only current values, so with no active table the lookup runs with TableId.Empty.
     */
    override fun getActiveTable(applicationId: ApplicationId): Table? {
        val tableId = getActiveTableId(applicationId)
        return getTable(applicationId, tableId)
    }

    override fun getTable(applicationId: ApplicationId, tableId: TableId): Table? {
        val key = TableKey(applicationId, tableId)
        return coreTableRepository.tablesByKey.value[key]?.let { it.table() }
    }

    /**
     * Null results are skipped rather than emitted, so collectors get no value while the table is
     * absent.
     */
    override fun streamTable(applicationId: ApplicationId, tableId: TableId): Flow<Table> {
        return streamTableOrNull(applicationId, tableId).filterNotNull()
    }

    /**
     * Every requested id stays a key even when its table is missing, for example ids [a, b] with
     * only a stored give {a=Table, b=null}; duplicate ids collapse into one entry.
     */
    override fun streamTablesByIds(applicationId: ApplicationId, tableIds: List<TableId>): Flow<Map<TableId, Table?>> {
        return coreTableRepository.tablesByKey.map { tables ->
            tableIds.associateWith { tableId ->
                tables[TableKey(applicationId, tableId)]?.let { it.table() }
            }
        }.distinctUntilChanged()
    }

    override fun streamTables(applicationId: ApplicationId, tableIdsStream: Flow<List<TableId>>): Flow<List<Table>> {
        // Restart the inner stream whenever a new list of table ids arrives
        return tableIdsStream.transformLatest { tableIds ->
            emitAll(streamTables(applicationId, tableIds))
        }
    }

    /**
     * Missing tables are dropped, so the list can be shorter than tableIds; order follows
     * tableIds, and a duplicated id yields a repeated table.
     */
    override fun streamTables(applicationId: ApplicationId, tableIds: List<TableId>): Flow<List<Table>> {
        return coreTableRepository.tablesByKey.map { tables ->
            tableIds.mapNotNull { tableId ->
                tables[TableKey(applicationId, tableId)]?.let { it.table() }
            }
        }.distinctUntilChanged()
    }

    /**
     * Uses only the first value of tablesByKey and returns null when the table or its primary
     * column id is absent.
     */
    override suspend fun suspendGetPrimaryColumnId(applicationId: ApplicationId, tableId: TableId): ColumnId? {
        val key = TableKey(applicationId, tableId)
        return coreTableRepository.tablesByKey.firstOrNull()
            ?.get(key)
            ?.let { it.table() }
            ?.primaryColumnId
            ?.assertModelIdType(ColumnId::class.java)
    }

    /**
     * Emits nothing while the table or its primary column id is missing. The same id can repeat
     * when other parts of the table change.
     */
    override fun streamPrimaryColumnId(applicationId: ApplicationId, tableId: TableId): Flow<ColumnId> {
        return streamTable(applicationId, tableId)
            .mapNotNull { table ->
                table.primaryColumnId?.assertModelIdType(ColumnId::class.java)
            }
    }

    /**
     * Emits null while the key is absent.
     */
    override fun streamTableOrNull(applicationId: ApplicationId, tableId: TableId): Flow<Table?> {
        val key = TableKey(applicationId, tableId)
        return coreTableRepository.tablesByKey.map { tables ->
            tables[key]?.let { it.table() }
        }.distinctUntilChanged()
    }
}
