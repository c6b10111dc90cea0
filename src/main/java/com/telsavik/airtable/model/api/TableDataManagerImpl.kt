/*
 * Keeps the stored tables, views, rows and columns of the active application in step with server
 * pushes and local edits, and announces changes on two process-wide relays. Most mutators read the
 * current value from a repository, write back a changed copy, then emit a TableEvent or
 * TableViewEvent. Row writes instead hand their event to the row repository along with the row.
 * Cell edits, foreign-record changes and attachment changes all funnel into replaceCellValue. View
 * row-order updates are batched by a debouncer that shares the viewLoadDataStatus field with
 * replaceVisibleRowIds, and most view mutators ignore any view that is not the active one.
 */
package com.telsavik.airtable.model.api

import com.jakewharton.rxrelay2.PublishRelay
import com.telsavik.airtable.android.core.lib.utils.AndroidDebouncer
import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.columntypes.ColumnTypeProviderFactory
import com.telsavik.airtable.core.lib.columntypes.tabledata.TableDataManager
import com.telsavik.airtable.lib.permissions.PermissionsManager
import com.telsavik.airtable.lib.repositories.airtableviews.ViewRepository
import com.telsavik.airtable.lib.repositories.airtableviews.local.ReplaceViewsPlugin
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.lib.repositories.rows.RowRepository
import com.telsavik.airtable.lib.repositories.tables.TableRepository
import com.telsavik.airtable.model.lib.api.AirtableViewResponse
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.ColumnLock
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.DisplayType
import com.telsavik.airtable.model.lib.api.ModelLockLevel
import com.telsavik.airtable.model.lib.api.Row
import com.telsavik.airtable.model.lib.api.RowCommentCounts
import com.telsavik.airtable.model.lib.api.SortConfig
import com.telsavik.airtable.model.lib.api.Table
import com.telsavik.airtable.model.lib.api.ViewLock
import com.telsavik.airtable.model.lib.api.replaceCellValue
import com.telsavik.airtable.model.lib.column.columndataproviders.ForeignKeyColumnDataProvider
import com.telsavik.airtable.model.lib.column.columndataproviders.MultiAttachmentColumnDataProvider
import com.telsavik.airtable.model.lib.events.Event
import com.telsavik.airtable.model.lib.events.NoNotifyEvent
import com.telsavik.airtable.model.lib.events.TableEvent
import com.telsavik.airtable.model.lib.events.TableViewEvent
import com.telsavik.airtable.model.utils.getStringResReasonIfSyncedColumnIsNonEditable
import com.telsavik.http.models.ApiForeignRecord
import com.telsavik.http.models.common.asApiOptional
import com.telsavik.http.models.realtime.ApiSingleApplicationRealtimeRowBackfill
import io.reactivex.Observable
import javax.inject.Inject
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull

/**
 * Top-level relays are shared by every instance, so an event emitted by one manager reaches
 * subscribers obtained from any other. A PublishRelay delivers only to current subscribers and
 * never errors or completes.
 */
val tableEventRelay: PublishRelay<TableEvent> = PublishRelay.create<TableEvent>()

val tableViewEventRelay: PublishRelay<TableViewEvent> = PublishRelay.create<TableViewEvent>()

class TableDataManagerImpl @Inject constructor(
    private val tableRepository: TableRepository,
    private val viewRepository: ViewRepository,
    private val rowRepository: RowRepository,
    private val columnRepository: ColumnRepository,
    private val permissionsManager: PermissionsManager,
    private val columnTypeProviderFactory: ColumnTypeProviderFactory,
    private val applicationRepository: ApplicationRepository,
    private val debouncer: AndroidDebouncer,
    private val foreignKeyColumnDataProvider: ForeignKeyColumnDataProvider,
    private val json: Json,
): TableDataManager {

    // Aggregated load status of view data updates; reset once the debounced events have been emitted
    private var viewLoadDataStatus: ReplaceViewsPlugin.ViewLoadDataStatus =
        ReplaceViewsPlugin.ViewLoadDataStatus.DEFAULT_VIEW_LOAD_DATA_STATUS

    override val tableViewEventObservable: Observable<TableViewEvent> get() = tableViewEventRelay

    override val tableEventObservable: Observable<TableEvent> get() = tableEventRelay

    // The string id is converted to a RowId and looked up under the active application; null is
    // returned when no such row is stored.
    override fun getRow(rowId: String): Row? {
        return rowId?.let {
            rowRepository.getRowOrNull(
                applicationId = applicationRepository.getActiveApplicationId().value,
                rowId = it.assertModelIdType<RowId>().value
            )
        }
    }

    override fun getRow(rowId: RowId): Row? =
        rowRepository.getRowOrNull(
            applicationId = applicationRepository.getActiveApplicationId().value,
            rowId = rowId.value
        )

    // Throws NullPointerException when the column is not stored for the active application; code
    // in this class uses getColumnOrNull to avoid that.
    override fun getColumn(columnId: String): Column = getColumnOrNull(columnId)!!

    private fun getColumnOrNull(columnId: String): Column? {
        return columnId?.let {
            columnRepository.getColumn(
                applicationId = applicationRepository.getActiveApplicationId(),
                columnId = it.assertModelIdType<ColumnId>()
            )
        }
    }

    // A row created by the current user gets a NewRecordAddedFromUserEvent, which is emitted on
    // the relay and also passed with the row write. A row from anyone else is handed to the
    // repository with a RowAdded event whose position is -1.
    override fun rowCreatedFromServer(tableId: String, viewId: ViewId, row: Row, isCreatedFromCurrentUser: Boolean) {
        val tableViewEvent = if (isCreatedFromCurrentUser) {
            TableViewEvent.NewRecordAddedFromUserEvent(tableId = tableId, rowId = row.id, viewId = viewId)
        } else {
            TableViewEvent.RowAdded(viewId = viewId, rowId = row.id, position = -1)
        }
        // The own-user event is pushed before the row is stored, so its listeners run before the
        // repository holds the row.
        if (tableViewEvent is TableViewEvent.NewRecordAddedFromUserEvent) {
            tableViewEventRelay.accept(tableViewEvent)
        }
        addOrUpdateRow(
            row = row,
            event = tableViewEvent
        )
    }

    // The row is deleted first and TableRowDestroyed is emitted after, so listeners reacting to
    // the event no longer find the row.
    override fun rowDestroyedFromServer(tableId: String, rowId: String) {
        rowRepository.deleteRow(
            applicationId = applicationRepository.getActiveApplicationId(),
            rowId = rowId.assertModelIdType<RowId>().value
        )
        tableEventRelay.accept(TableEvent.TableRowDestroyed(
            tableId = tableId,
            rowId = rowId
        ))
    }

    // Returns silently if the column is absent. A null old name counts as empty, so renaming a
    // null-named column to "" writes the change but emits no ColumnNameChanged.
    override fun renameColumn(applicationId: ApplicationId, tableId: String, columnId: ColumnId, newName: String) {
        val column = columnRepository.getColumn(applicationId, columnId) ?: return
        val oldName = column.name.orEmpty()
        columnRepository.addOrUpdateColumns(
            applicationId = applicationId,
            columns = listOf(column.copy(name = newName))
        )
        if (oldName != newName) {
            tableEventRelay.accept(TableEvent.ColumnNameChanged(
                applicationId = applicationId,
                tableId = tableId,
                columnId = columnId.value,
            ))
        }
    }

    // A description change emits no event, and a missing column is ignored.
    override fun setColumnDescription(columnId: String, newDescription: String) {
        val column = getColumnOrNull(columnId) ?: return
        addOrUpdateColumn(column.copy(
            description = newDescription,
        ))
    }

    private fun addOrUpdateColumn(column: Column) {
            columnRepository.addOrUpdateColumns(
                applicationId = applicationRepository.getActiveApplicationId(),
                columns = listOf(column)
            )
    }

    // Only name, type, display type, default value and type options come from the new model; the
    // stored column's other fields, such as lock and description, are kept. ColumnConfigChanged is
    // emitted even when no value differs.
    override fun changeColumnConfig(tableId: String, newColumnModel: Column) {
        val columnId = newColumnModel.id
        val column = getColumnOrNull(columnId) ?: return
        addOrUpdateColumn(column.copy(
                name = newColumnModel.name,
                type = newColumnModel.type,
                displayType = newColumnModel.displayType,
                defaultValue = newColumnModel.defaultValue,
                typeOptions = newColumnModel.typeOptions,
            )
        )
        tableEventRelay.accept(TableEvent.ColumnConfigChanged(
            tableId = tableId,
            columnId = columnId
        ))
    }

    override fun replaceColumnLock(
        applicationId: ApplicationId,
        tableId: String,
        columnId: ColumnId,
        newColumnLock: ColumnLock
    ) {
        // A missing column returns before anything is written or emitted.
        val column = columnRepository.getColumn(applicationId, columnId)
            ?: return
        addOrUpdateColumn(column.copy(
            lock = newColumnLock,
            )
        )
        tableEventRelay.accept(TableEvent.ColumnLockChanged(tableId, columnId = columnId.value))
    }

    override fun replaceCellValue(
        applicationId: ApplicationId,
        tableId: String,
        rowId: RowId,
        columnId: ColumnId,
        value: JsonElement,
        isFromOwnClient: Boolean,
        isRichText: Boolean
    ) {
        // Own-client edits need consuming only when they are rich text. For example,
        // isFromOwnClient=true with isRichText=false gives shouldNotifyToUpdate false, while every
        // remote edit gives true.
        val cellUpdateEventNeedsToBeConsumed = !isFromOwnClient || isRichText
        val event = TableEvent.CellValueChanged(
            tableId = tableId,
            rowId = rowId.value,
            columnId = columnId.value,
            shouldNotifyToUpdate = cellUpdateEventNeedsToBeConsumed,
            isFromOwnClient = isFromOwnClient,
        )
        // The event goes along with the row write. It is pushed straight to the relay only when
        // the write returns false, and that includes the case where the row is not stored locally.
        if(!updateCellValue(applicationId, rowId, columnId, value, event)) {
            tableEventRelay.accept(event)
        }
    }

    // NoNotifyEvent stores the flag without alerting listeners, and unknown row ids are ignored.
    override fun setRowPossiblyOutOfDate(rowId: String, isPossiblyOutOfDate: Boolean) {
        getRow(rowId)?.let { row ->
            addOrUpdateRow(
                row = row.copy(isPossiblyOutOfDate = isPossiblyOutOfDate),
                event = NoNotifyEvent,
            )
        }
    }

    // The new record is appended to the end of the decoded existing records without checking for
    // an entry with the same id. The rebuilt list then replaces the whole cell as an own-client
    // edit.
    override fun addForeignRecord(applicationId: ApplicationId, tableId: String, rowId: RowId, columnId: ColumnId, foreignRowId: String, foreignRowDisplayName: String?) {
        val newForeignRecord = ApiForeignRecord.WithForeignRowId(
            foreignRowId = RowId(foreignRowId),
            foreignRowDisplayName = foreignRowDisplayName.asApiOptional(),
        )
        val updatedApiForeignRecords = foreignKeyColumnDataProvider
            .getApiForeignRecords(cellValue = rowRepository.getCellValue(applicationId.value, rowId.value, columnId.value)) + newForeignRecord
        val updatedCellValue = foreignKeyColumnDataProvider.convertApiForeignRecordsToAbstractCellValue(updatedApiForeignRecords)
        replaceCellValue(applicationId = applicationId, tableId = tableId, rowId = rowId, columnId = columnId, value = updatedCellValue, isFromOwnClient = true)

    }

    override fun moveForeignRecord(
        tableId: String,
        rowId: RowId,
        columnId: ColumnId,
        newValue: JsonElement,
        applicationId: ApplicationId
    ) {
        replaceCellValue(
            tableId = tableId,
            rowId = rowId,
            columnId = columnId,
            value = newValue,
            isFromOwnClient = true,
            applicationId = applicationId,
        )
    }

    // Every WithForeignRowId record with a matching id is dropped, while records of any other
    // variant are always kept.
    override fun removeForeignRecord(applicationId: ApplicationId, tableId: String, rowId: RowId, columnId: ColumnId, foreignRowId: String) {
        val updatedApiForeignRecords = foreignKeyColumnDataProvider
            .getApiForeignRecords(cellValue = rowRepository.getCellValue(applicationId.value, rowId.value, columnId.value))
            .filterNot { it is ApiForeignRecord.WithForeignRowId && it.foreignRowId.value == foreignRowId }
        val updatedCellValue = foreignKeyColumnDataProvider.convertApiForeignRecordsToAbstractCellValue(updatedApiForeignRecords)
        replaceCellValue(applicationId = applicationId, tableId = tableId, rowId = rowId, columnId = columnId, value = updatedCellValue, isFromOwnClient = true)
    }

    override fun moveAttachment(applicationId: ApplicationId, tableId: String, rowId: RowId, columnId: ColumnId, newValue: JsonElement) {
        replaceCellValue(applicationId = applicationId, tableId = tableId, rowId = rowId, columnId = columnId, value = newValue, isFromOwnClient = true)
    }

    // removeIf drops all attachments whose id matches. If the provider returns null when
    // converting the remaining list, the method returns and the cell is left unchanged.
    override fun removeAttachment(applicationId: ApplicationId, tableId: String, rowId: RowId, columnId: ColumnId, attachmentId: String) {
        val multipleAttachmentColumnTypeProvider =
            columnTypeProviderFactory.provideColumnType(ColumnType.MULTIPLE_ATTACHMENT)
        val updatedAttachments = MultiAttachmentColumnDataProvider
            .getAttachments(rowRepository.getCellValue(applicationId.value, rowId.value, columnId.value), json).toMutableList()
            .apply { removeIf { it.id == attachmentId } }
        val updatedCellValue = multipleAttachmentColumnTypeProvider.convertJavaRepresentationToJsonElement(updatedAttachments) ?: return
        replaceCellValue(applicationId = applicationId, tableId = tableId, rowId = rowId, columnId = columnId, value = updatedCellValue, isFromOwnClient = true)
    }

    // Backfilled cells are merged into the stored row, or form a new row when none exists, and
    // listeners are not notified.
    override fun loadPartialRowBackfill(
        applicationId: ApplicationId,
        rowBackfillByRowId: Map<RowId, ApiSingleApplicationRealtimeRowBackfill>
    ) {
        rowBackfillByRowId.forEach { (rowId, backfillForRow) ->
            val cellValueByColumnId = backfillForRow.cellBackfillByColumnId.map { (columnId, backfillForCell) ->
                (columnId to backfillForCell.cellValue)
            }.toMap()
            addOrUpdateRowWithoutNotifying(applicationId, rowId.value, cellValueByColumnId)
        }

    }

    override fun replaceVisibleRowIds(applicationId: ApplicationId, view: AirtableViewResponse) {
        if (viewRepository.getActiveViewId() != view.id) {
            // ignore and dont notify if the view changed while waiting
            return
        }
        // The status of this update is merged with the pending one, so a change flagged by any
        // update since the last flush is still reported at the next flush.
        val viewLoadDataStatus = viewRepository.updateViewData(view)
        this.viewLoadDataStatus = ReplaceViewsPlugin.ViewLoadDataStatus.run { viewLoadDataStatus aggregate this@TableDataManagerImpl.viewLoadDataStatus }
        // Visible rows are stored silently; listeners learn of the change only through the
        // debounced events below.
        view.visibleRows?.let {
            rowRepository.addOrUpdateRows(
                applicationId,
                it,
                NoNotifyEvent,
            )
        }
        // The flush runs REPLACE_ROW_IDS_DELAY_MS (300 ms) later through the debouncer, so a burst
        // of replacements can share one row-order event and one group-level event.
        debouncer.enqueue(
            {
                // The view is checked again at flush time because it may have switched during the
                // delay. This early return skips the reset, so the pending status carries into the
                // next flush.
                if (viewRepository.getActiveViewId() != view.id) {
                    // ignore and dont notify the view changed while waiting
                    return@enqueue
                }
                val status = this.viewLoadDataStatus
                if (status.hasVisibleRowOrderChanged) {
                    triggerRowOrderChanged(view.id)
                }
                if (status.hasGroupLevelsChanged) {
                    tableViewEventRelay.accept(TableViewEvent.GroupLevelsChanged(view.id))
                }
                // The status is reset only after a flush has emitted its events.
                this.viewLoadDataStatus = ReplaceViewsPlugin.ViewLoadDataStatus.DEFAULT_VIEW_LOAD_DATA_STATUS
            },
            REPLACE_ROW_IDS_DELAY_MS,
        )
    }

    override fun triggerRowOrderChanged(viewId: ViewId) {
        tableViewEventRelay.accept(TableViewEvent.RowOrderChanged(viewId))
    }

    // Without explicit group paths, the row's current paths in the active view are reused, or an
    // empty list if there are none. A null position still stores the row but emits no RowAdded.
    override fun viewAddNewRow(
        viewId: ViewId,
        rowId: String,
        position: Int?,
        groupPaths: List<JsonElement>?,
    ) {
        if (viewRepository.getActiveViewId() != viewId) {
            // only the active view is updated here
            return
        }
        viewRepository.addViewRow(
            viewId = viewId.value,
            rowId = RowId(rowId),
            position = position,
            groupPaths = groupPaths ?: viewRepository.getActiveView()?.groupPathsByRowId?.get(rowId).orEmpty()
        )
        position?.let {
            tableViewEventRelay.accept(TableViewEvent.RowAdded(
                viewId = viewId,
                rowId = rowId,
                position = position
            ))
        }
    }

    override fun viewDestroyRow(viewId: ViewId, rowId: String) {
        if (viewRepository.getActiveViewId() != viewId) {
            // only the active view is updated here
            return
        }
        // The index returned by removeViewRow becomes the position in the RowDestroyed event.
        val index = viewRepository.removeViewRow(
            viewId = viewId.assertModelIdType<ViewId>().value,
            rowId = RowId(rowId)
        )
        tableViewEventRelay.accept(TableViewEvent.RowDestroyed(
            viewId = viewId,
            rowId = rowId,
            position = index
        ))
    }

    // Unlike the other view mutators, this one applies to any view, not only the active one.
    override fun viewMutabilityTypeChanged(
        viewId: ViewId,
        personalViewOwnerId: String?,
        lock: ViewLock
    ) {
        viewRepository.updateViewMutability(
            viewId = viewId.assertModelIdType<ViewId>().value,
            personalForUserId = personalViewOwnerId,
            lock = lock
        )
        tableViewEventRelay.accept(TableViewEvent.MutabilityTypeChanged(
            viewId = viewId
        ))
    }

    override fun viewReplaceSortConfig(
        viewId: ViewId,
        sortConfig: SortConfig?,
        isFromSelf: Boolean
    ) {
        if (viewRepository.getActiveViewId() != viewId) {
            return
        }
        // A null sort config is stored as a default SortConfig().
        viewRepository.updateViewSortConfig(
            viewId = viewId.value,
            sortConfig = sortConfig ?: SortConfig(),
        )
        tableViewEventRelay.accept(TableViewEvent.ConfigSortChanged(
            viewId = viewId,
            isFromSelf = isFromSelf,
        ))
    }

    override fun onRowCommentCountsChanged(tableId: String, rowId: RowId, rowCommentCounts: RowCommentCounts?) {
        // The comment counts may be null and are passed to the repository as they are.
        tableRepository.updateRowCommentCounts(
            applicationId = applicationRepository.getActiveApplicationId(),
            tableId = tableId.assertModelIdType<TableId>(),
            rowId = rowId.assertModelIdType<RowId>().value,
            rowCommentCounts = rowCommentCounts
        )

        tableEventRelay.accept(TableEvent.RowCommentCountChanged(tableId, rowId.value))
    }

    override fun matchAdjacentRowGrouping(
        tableId: String,
        rowIdToModify: RowId,
        modelRowId: RowId,
        onCellUpdated: (columnId: String, columnType: ColumnType, columnDisplayType: DisplayType) -> Unit,
    ) {
        // modify group field values of rowToModify so that its group is the same as modelRow
        var rowToModify = getRow(rowIdToModify) ?: return
        // With no model row, every group column whose value is present in rowToModify differs from
        // null and is overwritten with JsonNull, while columns that are already absent are left
        // alone.
        val modelRow = getRow(modelRowId)
        val activeView = viewRepository.getActiveView()
        activeView?.groupLevelsCollection?.forEach { (_, columnId) ->
            if (rowToModify.cellValuesByColumnId[columnId] != modelRow?.cellValuesByColumnId?.get(columnId)) {
                // Each iteration copies the previously updated row, so changes to earlier group
                // columns are kept when later group columns are written.
                val updatedRow = rowToModify.copy(
                    cellValuesByColumnId = rowToModify.cellValuesByColumnId.toMutableMap().apply {
                        // An absent model value is written as JsonNull rather than removing the
                        // key from the row.
                        put(columnId, modelRow?.cellValuesByColumnId?.get(columnId) ?: JsonNull)
                    }
                )
                rowToModify = updatedRow
                addOrUpdateRow(
                    row = updatedRow,
                    event = TableEvent.CellValueChanged(
                        tableId = tableId,
                        rowId = updatedRow.id,
                        columnId = columnId,
                        shouldNotifyToUpdate = true,
                        isFromOwnClient = false,
                    )
                )
                // The callback runs only when the column and both its type and display type are
                // known; the write and its event have already happened either way.
                val column = getColumnOrNull(columnId)
                val columnType = column?.type
                val columnDisplayType = column?.displayType
                if (columnType != null && columnDisplayType != null) {
                    onCellUpdated(columnId, columnType, columnDisplayType)
                }
            }
        }
    }

    override fun canCurrentUserUpdateCellsInColumn(table: Table, columnId: String, isViewFilterTokenEditor: Boolean): Boolean {
        return canCurrentUserUpdateCellsInColumn(
            applicationId = applicationRepository.getActiveApplicationId(),
            table = table,
            columnId = columnId.assertModelIdType<ColumnId>(),
            isViewFilterTokenEditor = isViewFilterTokenEditor
        )
    }

    override fun canCurrentUserUpdateCellsInColumn(applicationId: ApplicationId, table: Table, columnId: ColumnId, isViewFilterTokenEditor: Boolean): Boolean {
        if (isViewFilterTokenEditor) {
            // Cell values are always editable in the view filter token editor
            return true
        }
        // An empty column id is replaced by an id from AirtableModelId.create before the lookup.
        val mutableColumn = columnRepository.getColumn(
            applicationId = applicationId,
            columnId = columnId.takeIf { it.isNotEmpty }
                ?: AirtableModelId.create(ColumnId::class.java)
        )
        // If the column doesn't exist, or if it is a calculated column, then the user can't
        // directly update the cell value as it is computed from its underlying dependencies
        if (mutableColumn == null || mutableColumn.isFormulaic) {
            return false
        }
        // The permission level and the synced-column check both use the table's own application
        // id, not the applicationId parameter.
        val permissionLevel = permissionsManager.getApplicationPermissionLevelForCurrentUser(table.applicationId)
        val syncedColumnReadOnlyReason = permissionsManager.getStringResReasonIfSyncedColumnIsNonEditable(applicationId = table.applicationId.assertModelIdType<ApplicationId>(), table = table,  column = mutableColumn, currentUserPermissionLevel = permissionLevel)
        if (syncedColumnReadOnlyReason != null) {
            return false
        }
        // With no lock on the column, editing requires edit permission and no users are specially
        // authorized.
        val modelLockLevel = mutableColumn.lock?.lockLevelToUpdateCells ?: ModelLockLevel.REQUIRE_EDIT_PERMISSION
        val specificallyAuthorizedUserIds = mutableColumn.lock?.userIdsWhoCanUpdateCells ?: emptySet()
        return permissionsManager.canPerformActionWithModelLockLevel(permissionLevel, modelLockLevel, specificallyAuthorizedUserIds)
    }

    override fun onActiveViewSummaryConfigChanged(viewId: ViewId) {
        tableViewEventRelay.accept(TableViewEvent.SummaryConfigChanged(viewId = viewId))
    }

    override fun onActiveViewRowColorsUpdated(viewId: ViewId, rowIds: Set<String>) {
        tableViewEventRelay.accept(TableViewEvent.RowColorsUpdated(viewId, rowIds))
    }

    // This overload writes under the active application, whereas the next one takes an explicit
    // application id.
    @Deprecated(message = "Use the version that takes a applicationId instead")
    private fun addOrUpdateRow(row: Row, event: Event): Boolean = rowRepository.addOrUpdateRow(
            applicationId = applicationRepository.getActiveApplicationId(),
            row = row,
            updateEvent = event
        )

    private fun addOrUpdateRow(applicationId: ApplicationId, row: Row, event: Event): Boolean = rowRepository.addOrUpdateRow(
        applicationId = applicationId,
        row = row,
        updateEvent = event
    )

    // Returns false without writing when the row is not stored; otherwise it returns the
    // repository's result for the write.
    private fun updateCellValue(
        applicationId: ApplicationId,
        rowId: RowId,
        columnId: ColumnId,
        cellValue: JsonElement?,
        event: TableEvent.CellValueChanged,
    ): Boolean {
        val row = rowRepository.getRowOrNull(applicationId.value, rowId.value)
            ?.replaceCellValue(
                columnId = columnId.value,
                cellValue = cellValue
            ) ?: return false
        return rowRepository.addOrUpdateRow(applicationId, row, event)
    }

    // New cells replace existing ones with the same column id, because the right-hand map wins in
    // `+`; for example, {c1:1, c2:2} + {c2:5} gives {c1:1, c2:5}.
    private fun addOrUpdateRowWithoutNotifying(applicationId: ApplicationId, rowId: String, cellValueByColumnId: Map<ColumnId, JsonElement?>) {
        val existingRow = rowRepository.getRowOrNull(applicationId.value, rowId)
        val cellValueByColumnIdMap = cellValueByColumnId.map { it.key.value to it.value }.toMap()
        val newRow = existingRow?.copy(
            cellValuesByColumnId = existingRow.cellValuesByColumnId + cellValueByColumnIdMap
        ) ?: Row(id = rowId, cellValuesByColumnId = cellValueByColumnIdMap)
        addOrUpdateRow(applicationId, newRow, NoNotifyEvent)
    }

    private companion object {
        /**
         * The delay before the debounced row-order and group-level events of replaceVisibleRowIds
         * are flushed.
         */
        private const val REPLACE_ROW_IDS_DELAY_MS = 300L
    }
}
