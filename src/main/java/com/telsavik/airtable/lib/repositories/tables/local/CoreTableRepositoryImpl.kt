/*
 * Holds every loaded table and each application's active table id in two state flows, and carries
 * two event streams for table view additions and external syncs. Readers combine the active-id map
 * with the table map to stream one application's active table, while writers replace single
 * entries through an atomic update of the table map. A session reset or application change empties
 * both maps, so a stream built earlier then emits null for its active table.
 */
package com.telsavik.airtable.lib.repositories.tables.local

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.repositorykeys.TableKey
import com.telsavik.airtable.lib.repositories.applications.ApplicationAwareCoreRepository
import com.telsavik.airtable.lib.repositories.applications.CoreApplicationRepository
import com.telsavik.airtable.model.lib.api.AbstractTable
import com.telsavik.airtable.model.lib.api.Table
import com.telsavik.airtable.model.lib.api.table
import com.telsavik.airtable.usersession.UserSessionRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.update

@Singleton
class CoreTableRepositoryImpl @Inject constructor(
        userSessionRepository: UserSessionRepository,
        scope: CoroutineScope,
        coreApplicationRepository: CoreApplicationRepository,
) : ApplicationAwareCoreRepository(
        scope,
        userSessionRepository,
        coreApplicationRepository
), CoreTableRepository {

    /**
     * Values are AbstractTable, whose table() can give null; every reader below treats that the
     * same as a missing key.
     */
    override val tablesByKey = MutableStateFlow<Map<TableKey, AbstractTable>>(mapOf())
    override val activeTableId = MutableStateFlow<Map<ApplicationId, TableId>>(mapOf())

    /**
     * With no replay and a single buffer slot that drops the oldest event, emitting never
     * suspends, late subscribers miss earlier events, and a burst keeps only the newest unread
     * event.
     */
    override val tableViewAddedFromUserFlow = MutableSharedFlow<TableViewAddedFromUserEvent>(
            replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Uses the same buffering as the view-added flow above.
     */
    override val tableExternalSyncFlow = MutableSharedFlow<TableExternalSyncEvent>(
            replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    override fun streamActiveTable(applicationId: ApplicationId): Flow<Table?> {
        // Emits only once this application has an entry; a change to another application's entry
        // re-emits the same id, and distinctUntilChanged below absorbs the repeat.
        val tableIds = activeTableId.transform { map ->
            map.get(applicationId)?.let {
                emit(it)
            }
        }
        // Emits nothing until an active id exists, then recomputes on any change to either map and
        // yields null when the key is missing or table() gives null.
        return tableIds.combine(tablesByKey) { tableId, tableByKey ->
            val tableKey = TableKey(applicationId, tableId)

            tableByKey[tableKey]?.let { airtableTable ->
                airtableTable.table()
            }

        }.distinctUntilChanged()
    }

    override fun updateExistingTable(
            applicationId: ApplicationId,
            tableId: TableId,
            updateTable: (Table) -> AbstractTable
    ) {
        // The read-modify-write runs inside update, so it is atomic, but the lambda may be retried
        // under contention, so updateTable should have no side effects.
        tablesByKey.update { currentTables ->
            val tableKey = TableKey(applicationId, tableId)
            // A missing key, or an entry whose table() gives null, returns the map unchanged, so
            // the call does nothing.
            val airtableTable = currentTables.get(tableKey) ?: return@update currentTables
            val table = airtableTable.table() ?: return@update currentTables
            // plus builds a new map, so the state flow sees a changed value and emits it.
            currentTables.plus(tableKey to updateTable(table))
        }
    }

    override fun clearOnApplicationChange() {
        // An application switch discards exactly the state that a session reset discards.
        clearOnSessionReset()
    }

    override fun clearOnSessionReset() {
        tablesByKey.update {
            emptyMap()
        }
        activeTableId.update {
            emptyMap()
        }
    }

}
