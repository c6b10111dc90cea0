/*
 * Backs the detail view of a linked-record cell: it turns the cell's JSON value into foreign
 * records, exposes flows for the foreign table id, its row unit, its column order and the linked
 * rows, and offers an unlink action and a navigation key for opening one linked record. The cell
 * value is parsed through foreignKeyColumnDataProvider, and the resulting row ids drive both a
 * sync request and a row repository stream. No mutable state is held here, but flows built with
 * stateIn live in viewModelScope, so they end when the ViewModel is cleared.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.foreign

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsavik.airtable.activity.recorddetail.recordDetailViewIntentKey
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.columntypes.tabledata.TableDataManager
import com.telsavik.airtable.lib.repositories.RowUnitRepository
import com.telsavik.airtable.lib.repositories.airtableviews.ViewRepository
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.lib.repositories.rows.CellValueWithUpdateSource
import com.telsavik.airtable.lib.repositories.rows.RowRepository
import com.telsavik.airtable.model.lib.column.columndataproviders.ForeignKeyColumnDataProvider
import com.telsavik.airtable.navigation.core.IntentKey
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.sync.ModelSyncApi
import com.telsavik.airtable.sync.ModelSyncApiWrapper
import com.telsavik.airtable.uimodels.ForeignRowWithTitle
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

internal class ForeignKeyDetailViewModel @Inject constructor(
    private val rowRepository: RowRepository,
    private val viewRepository: ViewRepository,
    private val columnRepository: ColumnRepository,
    private val modelSyncApiWrapper: ModelSyncApiWrapper,
    private val rowUnitRepository: RowUnitRepository,
    private val tableDataManager: TableDataManager,
    private val foreignKeyColumnDataProvider: ForeignKeyColumnDataProvider,
) : ViewModel() {

    fun unlinkForeignRecord(
        applicationId: ApplicationId,
        tableId: TableId,
        columnId: ColumnId,
        rowId: RowId,
        foreignRowId: RowId,
    ) {
        // The removal goes to ModelSyncApi first and then to tableDataManager. The two calls take
        // the row and column ids in different orders, and the second takes the raw table id
        // string.
        ModelSyncApi.removeForeignRecord(applicationId, tableId, rowId, columnId, foreignRowId.value)
        tableDataManager.removeForeignRecord(applicationId, tableId.value, rowId, columnId, foreignRowId.value)
    }

    fun streamForeignRowUnit(
        applicationId: ApplicationId,
        foreignTableId: TableId,
    ): Flow<RowUnit> = rowUnitRepository.streamRowUnit(applicationId, foreignTableId)

    /**
     * Emits null when the repository has no foreign table for the column, so callers must handle a
     * missing target table.
     */
    fun streamTableIdOfForeignKeyOrLookupField(applicationId: ApplicationId, columnId: ColumnId): Flow<TableId?> =
        columnRepository.streamColumnForeignTableId(applicationId, columnId)

    /**
     * Reads the current cell value only once and does not observe later changes.
     */
    fun getHasDanglingLinks(
        cellValueWithUpdateSource: CellValueWithUpdateSource,
    ): Boolean = foreignKeyColumnDataProvider.hasDanglingRecords(cellValueWithUpdateSource.value)

    fun streamForeignRowsWithTitle(
        applicationId: ApplicationId,
        foreignTableId: TableId,
        cellValueWithUpdateSource: CellValueWithUpdateSource,
    ): StateFlow<List<ForeignRowWithTitle>> {
        // The foreign records are taken once from the cell value at call time. If the cell
        // changes, callers must call again to get a new flow.
        val foreignRecords = foreignKeyColumnDataProvider
            .getForeignRecordsForDisplayOnly(cellValueWithUpdateSource.value)

        val rowIds = foreignRecords
            .map { it.foreignRowId.assertModelIdType<RowId>() }

        // View and column data are requested only when the repository has none cached for the
        // foreign table, so a cached table skips that part of the fetch.
        val showThrobberIfNoData = !viewRepository.hasViewAndColumnData(applicationId, foreignTableId)
        // The fetch is issued again on every call, so calling this on each recomposition repeats
        // the request.
        modelSyncApiWrapper.getDataForRowCards(
            applicationId = applicationId,
            foreignTableId = foreignTableId,
            rowIds = rowIds.map { it.value }.toTypedArray(),
            includeViewAndColumnData = showThrobberIfNoData,
        )

        // The output keeps the order of the cell's foreign records, not the map's order. A record
        // whose row is absent from the map, or any record when the map is null, gets a null row
        // but keeps its display title.
        return rowRepository.streamRowByIds(applicationId, rowIds).map { rowsMap ->
            foreignRecords.map { foreignRecord ->
                val row = rowsMap?.get(foreignRecord.foreignRowId.assertModelIdType<RowId>())
                ForeignRowWithTitle(
                    rowId = foreignRecord.foreignRowId.assertModelIdType<RowId>(),
                    row = row,
                    title = foreignRecord.foreignRowDisplayName,
                )
            }
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = foreignRecords.map { foreignRecord ->
                ForeignRowWithTitle(
                    rowId = foreignRecord.foreignRowId.assertModelIdType<RowId>(),
                    row = null,
                    title = foreignRecord.foreignRowDisplayName,
                )
            },
        )
    }

    fun streamColumnOrder(
        applicationId: ApplicationId,
        foreignTableId: TableId,
    ): Flow<List<ColumnId>> =
        columnRepository.streamVisibleTableColumnIdOrAllIfNotPossible(applicationId, foreignTableId).map { it.filterNotNull() }

    /**
     * The LinkedRecord display type marks the opened record detail as one reached through a link.
     */
    fun getLinkedRecordIntentKey(rowId: RowId, tableId: TableId): IntentKey =
        recordDetailViewIntentKey(
            displayType = IntentKey.RecordDetail.DisplayType.LinkedRecord,
            tableId = tableId.value,
            rowId = rowId.value,
        )
}
