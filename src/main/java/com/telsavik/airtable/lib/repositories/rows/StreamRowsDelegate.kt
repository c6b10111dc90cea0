/*
 * Declares lookups of rows and cell values scoped to one application, each returned as a Flow.
 * Lookups take their ids in three shapes: a single row id, a list of row ids, or ids supplied as a
 * Flow. Results come back as a single row, a list, a map keyed by row id, or a cell's JsonElement.
 */
package com.telsavik.airtable.lib.repositories.rows

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.model.lib.api.AirtableView
import com.telsavik.airtable.model.lib.api.Row
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.json.JsonElement

interface StreamRowsDelegate {
    /**
     * Keyed by row id; unlike streamRowsByIds, the emitted map itself may be null.
     */
    fun streamRowByIds(
        applicationId: ApplicationId,
        rowIds: List<RowId>
    ): Flow<Map<RowId, Row>?>

    /**
     * The id arrives as a Flow and may be null, as may the emitted row.
     */
    fun streamRowByIdStream(
        applicationId: ApplicationId,
        rowIdStream: Flow<RowId?>,
    ): Flow<Row?>

    fun streamAllRowsById(
        applicationId: ApplicationId,
    ): Flow<Map<RowId, Row>>

    fun streamRowsByIds(
        applicationId: ApplicationId,
        rowIds: List<RowId>,
    ): Flow<List<Row>>

    fun streamRowsByIdStream(
        applicationId: ApplicationId,
        rowIdStream: Flow<List<RowId>?>,
    ): Flow<List<Row>?>

    /**
     * Takes the view as a Flow of possibly null views, yet always emits a non-null list.
     */
    fun streamVisibleRows(
        applicationId: ApplicationId,
        viewStream: Flow<AirtableView?>,
    ): Flow<List<Row>>

    fun streamCellValue(
        applicationId: ApplicationId,
        rowId: RowId,
        columnId: ColumnId,
    ): Flow<JsonElement?>

    fun streamServerCellValue(
        applicationId: ApplicationId,
        rowId: RowId,
        columnId: ColumnId,
    ): Flow<JsonElement?>

    /**
     * Emits a CellValueWithUpdateSource wrapper rather than the bare JsonElement of
     * streamCellValue.
     */
    fun streamCellValueWithUpdateSource(
        applicationId: ApplicationId,
        rowId: RowId,
        columnId: ColumnId,
    ): Flow<CellValueWithUpdateSource?>

    fun streamIsCellValuePresent(
        applicationId: ApplicationId,
        rowId: RowId,
        columnId: ColumnId,
    ): Flow<Boolean>

    fun streamAbstractRow(
        applicationId: ApplicationId,
        rowId: RowId,
    ): Flow<AbstractRow?>

    /**
     * Narrower than streamAbstractRow: its result type is the RowWithLastEvent data class.
     */
    fun streamRowWithLatestEvent(
        applicationId: ApplicationId,
        rowId: RowId,
    ): Flow<RowWithLastEvent?>

    fun streamRowValue(
        applicationId: ApplicationId,
        rowId: RowId,
    ): Flow<Row?>

    fun streamRowValues(
        applicationId: ApplicationId,
        rowIds: List<RowId>
    ): Flow<List<Row>>
}
