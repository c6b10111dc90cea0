/*
 * Declares the table-level operations: creating, renaming, describing and destroying a table,
 * starting an external data sync, manually reordering rows, triggering column cell updates, and
 * moving a view or view section. Each call is suspending and carries an application id. Only
 * enqueueExternalDataSync, updateManualSort and triggerAsyncColumnUpdateCells take a pages
 * context.
 */
package com.telsavik.http.lib.client.delegates

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.http.models.interfaces.ApiPagesContext
import com.telsavik.http.models.table.ApiDestroyTableResponse
import com.telsavik.http.models.table.ApiEnqueueExternalDataSyncResponse
import com.telsavik.http.models.table.ApiManualSortPlacement

interface TableAirtableHttpClientDelegate {
    suspend fun createEmptyTable(applicationId: ApplicationId, tableId: TableId, name: String)
    suspend fun updateTableName(applicationId: ApplicationId, tableId: TableId, name: String)
    suspend fun updateTableDescription(applicationId: ApplicationId, tableId: TableId, description: String)
    suspend fun enqueueExternalDataSync(applicationId: ApplicationId, tableId: TableId, pagesContext: ApiPagesContext?): ApiEnqueueExternalDataSyncResponse
    /**
     * The moved rows are typed as RowId values, but the target row is a plain String, so callers
     * pass its raw form.
     */
    suspend fun updateManualSort(
        applicationId: ApplicationId,
        tableId: TableId,
        columnId: ColumnId,
        placement: ApiManualSortPlacement,
        targetRowId: String,
        rowIds: List<RowId>,
        pagesContext: ApiPagesContext?,
    )
    /**
     * The map is keyed by column id, and each entry lists the row ids given for that column.
     */
    suspend fun triggerAsyncColumnUpdateCells(
        applicationId: ApplicationId,
        tableId: TableId,
        rowIdsByColumnId: Map<ColumnId, List<RowId>>,
        pagesContext: ApiPagesContext?,
    )
    suspend fun destroyTable(
        applicationId: ApplicationId,
        tableId: TableId,
    ): ApiDestroyTableResponse
    /**
     * targetViewSectionId defaults to null. Defaults declared here apply to calls made through
     * this interface, and Kotlin does not let overriding implementations redeclare them.
     */
    suspend fun moveViewOrViewSection(
        applicationId: ApplicationId,
        tableId: TableId,
        viewOrViewSectionId: String,
        targetIndex: Int,
        targetViewSectionId: String? = null,
    )
}
