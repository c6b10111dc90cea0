/*
 * Applies a user's cell edits to a table optimistically through syncUpdater. It snapshots the rows
 * being edited, writes each new value locally through tableDataManager, and sends the same edit
 * map over the network. It also passes a rollback that re-adds the snapshotted rows.
 */
package com.telsavik.airtable.repositories.cellvalue

import kotlinx.serialization.json.JsonNull
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.columntypes.tabledata.TableDataManager
import com.telsavik.airtable.lib.repositories.rows.RowRepository
import com.telsavik.airtable.lib.repositories.sync.SyncUpdater
import com.telsavik.airtable.model.lib.events.NoNotifyEvent
import com.telsavik.http.models.interfaces.ApiPagesContext
import dagger.Reusable
import javax.inject.Inject
import kotlinx.serialization.json.JsonElement

@Reusable
class UpdateCellsFromUserPlugin @Inject constructor(
    private val syncUpdater: SyncUpdater,
    private val rowRepository: RowRepository,
    internal val tableDataManager: TableDataManager,
): UpdateCellsFromUserDelegate {
    override fun updateCellsFromUser(
        applicationId: ApplicationId,
        tableId: TableId,
        cellValuesByRowIdThenColumnId: Map<RowId, Map<ColumnId, JsonElement?>>,
        pagesContext: ApiPagesContext?,
    ) {
        // The snapshot is taken before any local write, so the rollback has the pre-edit rows. Row
        // ids the repository cannot find are dropped by mapNotNull, so those rows are left out of
        // the rollback.
        val rows = cellValuesByRowIdThenColumnId.keys.mapNotNull { rowRepository.getRowOrNull(applicationId.value, it.value) }
        syncUpdater.updateWithRollback(
            local = {
                cellValuesByRowIdThenColumnId.forEach { (rowId, cellValuesByColumnId) ->
                    cellValuesByColumnId.forEach { (columnId, element) ->
                        tableDataManager.replaceCellValue(applicationId, tableId.value, rowId, columnId, element ?: JsonNull, true)
                    }
                }
            },
            rollback = { rowRepository.addOrUpdateRows(applicationId, rows, NoNotifyEvent) },
            network = { api ->
                api.updateCells(applicationId, tableId, cellValuesByRowIdThenColumnId, pagesContext)
            }
        )
    }
}
