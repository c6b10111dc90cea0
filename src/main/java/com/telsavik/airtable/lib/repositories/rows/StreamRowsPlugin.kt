package com.telsavik.airtable.lib.repositories.rows

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.repositorykeys.RowKey
import com.telsavik.airtable.model.lib.api.AirtableView
import com.telsavik.airtable.model.lib.api.Row
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.serialization.json.JsonElement

/**
 * Exposes rows from the shared row map held by CoreRowRepository as per-application, per-row and
 * per-cell flows; each flow recomputes its result whenever that map emits.
 */
class StreamRowsPlugin @Inject constructor(
    private val coreRowRepository: CoreRowRepository,
) : StreamRowsDelegate {

    /**
     * The identity map adds nothing to the source; cell-level streams read through this property
     * and rely on distinctUntilChanged to skip emissions where their cell is unchanged.
     */
    private val notifiableStream: Flow<Map<RowKey, AbstractRow>> = coreRowRepository.rowsByKey.map { it }

    /**
     * Returns a flow of all rows keyed by row ID for the given application.
     */
    override fun streamAllRowsById(applicationId: ApplicationId): Flow<Map<RowId, Row>> {
        // Every repository emission rebuilds the whole map for this application, so cost grows
        // with the total number of stored rows, not only those of applicationId.
        return coreRowRepository.rowsByKey.map { rowsMap ->
            buildMap {
                rowsMap.forEach { (key, abstractRow) ->
                    val row = abstractRow.rowOrNull
                    // Entries whose rowOrNull is null are left out, so the map holds only rows
                    // that resolve to a Row.
                    if (key.applicationId == applicationId && row != null) {
                        put(key.rowId, row)
                    }
                }
            }
        }.distinctUntilChanged()
    }

    /**
     * Output follows the order of view.visibleRowIds; ids missing from the map or resolving to a
     * null row are dropped, so the list can be shorter than the view.
     */
    override fun streamVisibleRows(
        applicationid: ApplicationId,
        viewStream: Flow<AirtableView?>,
    ): Flow<List<Row>> {
        // combine waits until both the repository and viewStream have emitted once, then re-runs
        // when either changes.
        return coreRowRepository.rowsByKey.combine(viewStream) { rowsMap, view ->
            view?.let { streamVisibleRows(applicationid, rowsMap, it) }.orEmpty()
        }.distinctUntilChanged()
    }

    override fun streamRowsByIds(applicationId: ApplicationId, rowIds: List<RowId>): Flow<List<Row>> {
        val rowKeys = rowIds.map { RowKey(applicationId, it) }
        // Keys are built once per call rather than on each emission; missing rows are skipped in
        // the given id order.
        return RowsByKeysFlow(coreRowRepository.rowsByKey, rowKeys).distinctUntilChanged()
    }

    override fun streamRowsByIdStream(applicationId: ApplicationId, rowIdStream: Flow<List<RowId>?>): Flow<List<Row>?> {
        return combine(
            coreRowRepository.rowsByKey,
            rowIdStream,
        ) { rowsMap, rowIds ->
            rowIds?.mapNotNull { rowId -> rowsMap[RowKey(applicationId, rowId)]?.rowOrNull }
        }.distinctUntilChanged()
    }

    /**
     * No distinctUntilChanged here, so an unchanged row is emitted again on every repository
     * emission; a null id or an absent row gives null.
     */
    override fun streamRowByIdStream(applicationId: ApplicationId, rowIdStream: Flow<RowId?>): Flow<Row?> {
        return combine(
            coreRowRepository.rowsByKey,
            rowIdStream,
        ) { rowsMap, rowId ->
            rowId?.let { rowsMap[RowKey(applicationId, it)]?.rowOrNull }
        }
    }

    /**
     * Streams the rows with the given IDs for the given application in a Map<RowId, Row>
     */
    override fun streamRowByIds(applicationId: ApplicationId, rowIds: List<RowId>): Flow<Map<RowId, Row>?> {
        // If rowIds holds duplicates, toMap keeps one entry per id; the map never contains absent
        // ids.
        return coreRowRepository.rowsByKey.map { rowsMap ->
            rowIds.mapNotNull { rowId ->
                rowsMap[RowKey(applicationId, rowId)]?.rowOrNull?.let { row -> rowId to row }
            }.toMap()
        }
    }

    /**
     * Streams a single row's value.
     */
    override fun streamRowValue(applicationId: ApplicationId, rowId: RowId): Flow<Row?> {
        val key = RowKey(applicationId, rowId)
        // Emits on every repository change, even when this row is unchanged, and is silent while
        // the row is missing.
        return coreRowRepository.rowsByKey.mapNotNull { rowsMap -> rowsMap[key]?.rowOrNull }
    }

    /**
     * Streams the identified row together with the event that last touched it.
     *
     * Emits nothing while the row doesn't exist in the local row store.
     */
    override fun streamRowWithLatestEvent(applicationId: ApplicationId, rowId: RowId): Flow<RowWithLastEvent?> {
        val key = RowKey(applicationId, rowId)
        // Unlike streamAbstractRow, absence is filtered out instead of emitted as null.
        val flow = NonNullRowByKeyFlow(coreRowRepository.rowsByKey, key)
        return flow.filterIsInstance<RowWithLastEvent>()
    }

    /**
     * Returns the [AbstractRow] for the identified row, or null if no row exists.
     */
    override fun streamAbstractRow(applicationId: ApplicationId, rowId: RowId): Flow<AbstractRow?> {
        val key = RowKey(applicationId, rowId)
        // Emits null whenever the row is absent, so collectors also observe deletion.
        return RowByKeyFlow(coreRowRepository.rowsByKey, key)
    }

    /**
     * Streams a list of rows by their IDs
     * Only emits rows that exist in the repository
     */
    override fun streamRowValues(applicationId: ApplicationId, rowIds: List<RowId>): Flow<List<Row>> {
        val rowKeys = rowIds.map { RowKey(applicationId, it) }
        return coreRowRepository.rowsByKey.map { rowsMap ->
            rowKeys.mapNotNull { key -> rowsMap[key]?.rowOrNull }
        }
    }

    /**
     * Streams only a given cell's value
     *
     * Only emits when the cell value changes, not row data
     */
    override fun streamCellValue(
        applicationId: ApplicationId,
        rowId: RowId,
        columnId: ColumnId,
    ): Flow<JsonElement?> {
        // A missing row and a missing cell both yield null, so the two cases are indistinguishable
        // here.
        return notifiableStream
            .map { rowsMap -> rowsMap[RowKey(applicationId, rowId)]?.rowOrNull?.getCellValue(columnId) }
            .distinctUntilChanged()
    }

    /**
     * Streams cell values paired with the table event that most recently touched the backing row.
     */
    override fun streamCellValueWithUpdateSource(
        applicationId: ApplicationId,
        rowId: RowId,
        columnId: ColumnId,
    ): Flow<CellValueWithUpdateSource?> {
        // Emits again for every emission of the row, even when only other cells changed.
        return streamRowWithLatestEvent(applicationId, rowId)
            .map { rowWithLastEvent -> rowWithLastEvent?.let { getCellValueWithUpdateSource(columnId, it) } }
    }

    /**
     * Streams the server version of a cell value
     * Only emits when the server cell value changes
     */
    override fun streamServerCellValue(
        applicationId: ApplicationId,
        rowId: RowId,
        columnId: ColumnId,
    ): Flow<JsonElement?> {
        val key = RowKey(applicationId, rowId)
        // A missing row gives null, matching a missing server value.
        val baseFlow = notifiableStream.map { rowsMap -> rowsMap[key] }
        // Emissions whose last change to this cell was a local edit are skipped.
        return baseFlow.filter { abstractRow ->
            abstractRow !is RowWithLastEvent ||
                getCellValueWithUpdateSource(columnId, abstractRow).source != CellValueWithUpdateSource.Source.LOCAL_CELL_EDIT
        }.map { abstractRow ->
            abstractRow?.rowOrNull?.getCellValue(columnId)
        }.distinctUntilChanged()
    }

    override fun streamIsCellValuePresent(
        applicationId: ApplicationId,
        rowId: RowId,
        columnId: ColumnId,
    ): Flow<Boolean> {
        // Only the change between present and absent is emitted; edits to a value that stays
        // non-null do not emit.
        val key = RowKey(applicationId, rowId)
        return coreRowRepository.rowsByKey
            .map { rowsMap -> rowsMap[key]?.rowOrNull?.getCellValue(columnId) != null }
            .distinctUntilChanged()
    }
}
