/*
 * Declares operations for reading and changing table data: column and row lookups, row changes
 * within a view, edits to cells, columns, attachments and foreign records, permission checks, and
 * two RxJava Observables of table and view events. Identifiers come either as plain Strings or as
 * the RowId, ColumnId, ViewId and ApplicationId wrappers, so the same kind of id can appear in
 * both forms.
 */
package com.telsavik.airtable.core.lib.columntypes.tabledata

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.model.lib.api.AirtableViewResponse
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.ColumnLock
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.DisplayType
import com.telsavik.airtable.model.lib.api.Row
import com.telsavik.airtable.model.lib.api.RowCommentCounts
import com.telsavik.airtable.model.lib.api.SortConfig
import com.telsavik.airtable.model.lib.api.Table
import com.telsavik.airtable.model.lib.api.ViewLock
import com.telsavik.airtable.model.lib.events.TableEvent
import com.telsavik.airtable.model.lib.events.TableViewEvent
import com.telsavik.http.models.realtime.ApiSingleApplicationRealtimeRowBackfill

import io.reactivex.Observable

import kotlinx.serialization.json.JsonElement

interface TableDataManager {
    /**
     * Returns a non-null Column, while both getRow overloads return Row?, so only row lookups
     * force callers to handle absence at the type level.
     */
    fun getColumn(columnId: String): Column
    fun getRow(rowId: String): Row?
    fun getRow(rowId: RowId): Row?
    fun triggerRowOrderChanged(viewId: ViewId)
    fun setRowPossiblyOutOfDate(rowId: String, isPossiblyOutOfDate: Boolean)
    fun setColumnDescription(columnId: String, newDescription: String)
    /**
     * Both position and groupPaths are nullable, so a row can be added without a placement index
     * or without grouping paths, which are passed as raw JSON elements.
     */
    fun viewAddNewRow(viewId: ViewId, rowId: String, position: Int?, groupPaths: List<JsonElement>?)
    fun viewReplaceSortConfig(viewId: ViewId, sortConfig: SortConfig?, isFromSelf: Boolean)
    fun viewDestroyRow(viewId: ViewId, rowId: String)
    fun viewMutabilityTypeChanged(viewId: ViewId, personalViewOwnerId: String?, lock: ViewLock)
    /**
     * isRichText defaults to false, so callers that omit it send a plain value, and the cell value
     * itself is passed as a raw JsonElement.
     */
    fun replaceCellValue(
        applicationId: ApplicationId,
        tableId: String,
        rowId: RowId,
        columnId: ColumnId,
        value: JsonElement,
        isFromOwnClient: Boolean,
        isRichText: Boolean = false,
    )
    fun replaceColumnLock(applicationId: ApplicationId, tableId: String, columnId: ColumnId, newColumnLock: ColumnLock)
    fun renameColumn(applicationId: ApplicationId, tableId: String, columnId: ColumnId, newName: String)
    fun changeColumnConfig(tableId: String, newColumnModel: Column)
    fun rowDestroyedFromServer(tableId: String, rowId: String)
    fun onRowCommentCountsChanged(tableId: String, rowId: RowId, rowCommentCounts: RowCommentCounts?)
    fun onActiveViewSummaryConfigChanged(viewId: ViewId)
    fun addForeignRecord(
        applicationId: ApplicationId,
        tableId: String,
        rowId: RowId,
        columnId: ColumnId,
        foreignRowId: String,
        foreignRowDisplayName: String?
    )
    /**
     * Unlike the neighbouring methods, applicationId is the last parameter here, so named
     * arguments guard against swapping it with another argument. The whole new cell value is
     * passed as a JsonElement rather than an index.
     */
    fun moveForeignRecord(tableId: String, rowId: RowId, columnId: ColumnId, newValue: JsonElement, applicationId: ApplicationId)
    /**
     * The remove methods take the single foreign row id or attachment id to drop, whereas the move
     * methods take the complete new cell value.
     */
    fun removeForeignRecord(applicationId: ApplicationId, tableId: String, rowId: RowId, columnId: ColumnId, foreignRowId: String)
    fun removeAttachment(applicationId: ApplicationId, tableId: String, rowId: RowId, columnId: ColumnId, attachmentId: String)
    fun moveAttachment(applicationId: ApplicationId, tableId: String, rowId: RowId, columnId: ColumnId, newValue: JsonElement)
    fun onActiveViewRowColorsUpdated(viewId: ViewId, rowIds: Set<String>)

    /**
     * This overload takes a plain String column id and no application id, while the next one takes
     * an ApplicationId and a ColumnId wrapper.
     */
    fun canCurrentUserUpdateCellsInColumn(
        table: Table,
        columnId: String,
        isViewFilterTokenEditor: Boolean
    ): Boolean

    fun canCurrentUserUpdateCellsInColumn(
        applicationId: ApplicationId,
        table: Table,
        columnId: ColumnId,
        isViewFilterTokenEditor: Boolean,
    ): Boolean

    /**
     * Subscribers observe table-level and view-level events through these two separate streams.
     */
    val tableEventObservable: Observable<TableEvent>
    val tableViewEventObservable: Observable<TableViewEvent>

    fun replaceVisibleRowIds(
        applicationId: ApplicationId,
        view: AirtableViewResponse
    )

    /**
     * The backfill entries are keyed by RowId, so one call can carry data for several rows.
     */
    fun loadPartialRowBackfill(applicationId: ApplicationId, rowBackfillByRowId: Map<RowId, ApiSingleApplicationRealtimeRowBackfill>)
    fun rowCreatedFromServer(tableId: String, viewId: ViewId, row: Row, isCreatedFromCurrentUser: Boolean)
    /**
     * The onCellUpdated callback receives a String, a ColumnType and a DisplayType.
     */
    fun matchAdjacentRowGrouping(tableId: String, rowIdToModify: RowId, modelRowId: RowId, onCellUpdated: (String, ColumnType, DisplayType) -> Unit)
}
