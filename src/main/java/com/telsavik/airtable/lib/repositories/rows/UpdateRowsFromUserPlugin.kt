/*
 * Adds a user-created row by handing SyncUpdater three steps: a local write of the row, a rollback
 * that deletes it locally by the same id, and a network call that creates it on the server. When
 * each step runs is decided by SyncUpdater. The local write is tagged NoNotifyEvent, the event
 * LastEventRowsCollector filters out.
 */
package com.telsavik.airtable.lib.repositories.rows

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.lib.repositories.sync.SyncUpdater
import com.telsavik.airtable.model.lib.api.Row
import com.telsavik.airtable.model.lib.events.NoNotifyEvent
import com.telsavik.http.models.ApiPageNavigationDeeplink
import com.telsavik.http.models.interfaces.ApiPagesContext
import dagger.Reusable
import javax.inject.Inject
import kotlinx.serialization.json.JsonElement

/**
 * Dagger may reuse one instance across injections; the class keeps no per-call state beyond its
 * two injected dependencies.
 */
@Reusable
class UpdateRowsFromUserPlugin @Inject constructor(
    private val syncUpdater: SyncUpdater,
    private val localRowRepository: LocalRowRepository,
) : UpdateRowsFromUserDelegate {
    /**
     * Cell values keep ColumnId keys for the network request but are rekeyed to their string
     * values for the local Row, so both sides describe the same cells.
     */
    override fun addRowFromUser(
        applicationId: ApplicationId,
        rowId: String,
        tableId: String,
        cellValuesByColumnId: Map<ColumnId, JsonElement?>,
        pagesContext: ApiPagesContext?,
        pageNavigationDeeplink: ApiPageNavigationDeeplink?,
    ) {
        // The rollback deletes by rowId, so rowId must identify the row the local step just wrote.
        syncUpdater.updateWithRollback(
            local = {
                val cellValuesByStringColumnId = cellValuesByColumnId.mapKeys { it.key.value }
                localRowRepository.addOrUpdateRow(
                    applicationId = applicationId,
                    row = Row(
                        id = rowId,
                        cellValuesByColumnId = cellValuesByStringColumnId
                    ),
                    updateEvent = NoNotifyEvent,
                )
            },
            rollback = {
                localRowRepository.deleteRow(
                    applicationId = applicationId,
                    rowId = rowId
                )
            },
            network = { airtableHttpClient ->
                airtableHttpClient.createRow(
                    applicationId = applicationId,
                    tableId = TableId(tableId),
                    rowId = RowId(rowId),
                    cellValuesByColumnId = cellValuesByColumnId,
                    pagesContext = pagesContext,
                    pageNavigationDeeplink = pageNavigationDeeplink
                )
            }
        )
    }
}
