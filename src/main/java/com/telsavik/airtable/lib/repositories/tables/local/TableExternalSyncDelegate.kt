/*
 * Declares streams of external sync status for the active table or a given table, plus a call that
 * sets a table's status from a plain string.
 */
package com.telsavik.airtable.lib.repositories.tables.local

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.TableId
import kotlinx.coroutines.flow.Flow

interface TableExternalSyncDelegate {
    fun streamActiveTableExternalSyncStatus(applicationId: ApplicationId): Flow<TableExternalSyncEvent?>
    fun streamExternalSyncStatus(applicationId: ApplicationId, tableId: TableId): Flow<TableExternalSyncEvent?>
    fun updateExternalSyncStatus(applicationId: ApplicationId, tableId: TableId, syncStatus: String)
}
