/*
 * Relays external sync status for tables through the tableExternalSyncFlow held by
 * CoreTableRepository. Updates are emitted into that shared flow, and the stream methods hand back
 * the same flow filtered either to one table of one application or to whichever table is active.
 */
package com.telsavik.airtable.lib.repositories.tables.local

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.TableId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

internal class TableExternalSyncPlugin(
    private val coreTableRepository: CoreTableRepository,
) : TableExternalSyncDelegate {
    override fun updateExternalSyncStatus(applicationId: ApplicationId, tableId: TableId, syncStatus: String) {
        coreTableRepository.tableExternalSyncFlow.tryEmit(
            TableExternalSyncEvent(
                applicationId = applicationId,
                tableId = tableId,
                syncStatus = syncStatus,
            )
        )
    }

    override fun streamExternalSyncStatus(
        applicationId: ApplicationId,
        tableId: TableId
    ): Flow<TableExternalSyncEvent> =
        coreTableRepository.tableExternalSyncFlow.filter {
            it.tableId == tableId && it.applicationId == applicationId
        }

    // Only passes events for the table that is currently active in the given application.
    override fun streamActiveTableExternalSyncStatus(applicationId: ApplicationId): Flow<TableExternalSyncEvent> =
        coreTableRepository.tableExternalSyncFlow.filter {
            // The active table id is looked up again for each arriving event, so a change of
            // active table affects later events without resubscribing; the event's own
            // applicationId is not compared.
            it.tableId == coreTableRepository.activeTableId.value[applicationId]
        }
}
