/*
 * Declares setters that each overwrite a single field of one table, addressed by application and
 * table id. The nullable parameters let a caller clear the description or the lock.
 * UpdateSingleTablePlugin implements each setter as one updateExistingTable call.
 */
package com.telsavik.airtable.lib.repositories.tables.local

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.ExternalTableSyncId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.model.lib.api.ExternalTableSyncInfo
import com.telsavik.airtable.model.lib.api.TableLock

interface UpdateSingleTableDelegate {
    fun updateTableName(applicationId: ApplicationId, tableId: TableId, newName: String)
    fun updateTableDescription(applicationId: ApplicationId, tableId: TableId, newDescription: String?)
    fun updateTableLastViewIdUsed(applicationId: ApplicationId, tableId: TableId, newLastViewIdUsed: ViewId)
    fun updateTableLock(applicationId: ApplicationId, tableId: TableId, newLock: TableLock?)
    /**
     * Column ids are plain strings here, unlike the typed ColumnId used for the primary column.
     */
    fun updateTableColumnOrder(applicationId: ApplicationId, tableId: TableId, newColumnIds: List<String>)
    fun updateTablePrimaryColumnId(applicationId: ApplicationId, tableId: TableId, newPrimaryColumnId: ColumnId)
    /**
     * The map replaces the table's existing sync map as a whole.
     */
    fun updateTableExternalTableSyncById(
        applicationId: ApplicationId,
        tableId: TableId,
        newExternalTableSyncById: Map<ExternalTableSyncId, ExternalTableSyncInfo>
    )
}
