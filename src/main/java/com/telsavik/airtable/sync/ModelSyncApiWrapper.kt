/*
 * Declares model sync operations keyed by typed identifiers (WorkspaceId, ApplicationId, TableId,
 * ViewId, RowId, ColumnId), while filter, attachment and request ids stay plain Strings. Every
 * method returns Unit, so an outcome reaches the caller only through a ValueCallback, a function
 * callback or a caller-chosen requestId. Nullability differs from method to method: some take
 * every id as nullable and others require all of them. Implementations must therefore handle a
 * missing id exactly where the type allows null, and callers cannot pass null anywhere else.
 */
package com.telsavik.airtable.sync

import android.webkit.ValueCallback
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.model.lib.api.ColumnSummary
import com.telsavik.airtable.model.lib.api.DateColumnRange
import com.telsavik.airtable.model.lib.api.SessionUserPrefs
import kotlinx.serialization.json.JsonElement

/**
 * Model sync operations. Results are delivered through the supplied callbacks
 * or identified by the `requestId` passed with the call.
 */
interface ModelSyncApiWrapper {

    fun getStatus(callback: ValueCallback<String>)

    fun loadActiveViewData(requestId: String)

    /**
     * All four ids are non-null here, whereas getTableData accepts null for each of them.
     */
    fun initializeActiveModels(workspaceId: WorkspaceId, applicationId: ApplicationId, tableId: TableId, viewId: ViewId)

    fun reloadSessionData()

    /**
     * Every id may be null but requestId may not, so a requestId is always present even when ids
     * are missing.
     */
    fun getTableData(workspaceId: WorkspaceId?, applicationId: ApplicationId?, tableId: TableId?, viewId: ViewId?, requestId: String)

    /**
     * applicationId is required while tableId and viewId may be null. What a null table or view
     * means is left to the implementation.
     */
    fun setActiveView(applicationId: ApplicationId, tableId: TableId?, viewId: ViewId?)

    fun requestRichTextCellValueUpdate(applicationId: ApplicationId, tableId: TableId, rowId: RowId, columnId: ColumnId)

    /**
     * cellValue may be any JsonElement, including JsonNull. Because there is no callback, this
     * call does not confirm the write to the caller.
     */
    fun setPrimitiveCellValue(applicationId: ApplicationId, tableId: TableId, rowId: RowId, columnId: ColumnId, cellValue: JsonElement)

    fun getDetailViewData(applicationId: ApplicationId?, rowId: RowId?, includeParentTableData: Boolean, requestId: String)

    fun unpinView(applicationId: ApplicationId?, tableId: TableId?, viewId: ViewId?)

    fun pinView(applicationId: ApplicationId?, tableId: TableId?, viewId: ViewId?)

    /**
     * rowIds is Array<String> rather than RowId values, so callers pass raw row id strings.
     * foreignTableId may be null.
     */
    fun getDataForRowCards(applicationId: ApplicationId, foreignTableId: TableId?, rowIds: Array<String>, includeViewAndColumnData: Boolean)

    fun addDateColumnRangeForView(applicationId: ApplicationId?, tableId: TableId?, viewId: ViewId?, dateColumnRange: DateColumnRange)

    /**
     * rangeIndex selects the date range by its position within the view.
     */
    fun updateDateColumnRangeForView(applicationId: ApplicationId?, tableId: TableId?, viewId: ViewId?, rangeIndex: Int, dateColumnRange: DateColumnRange)

    fun removeDateColumnRangeForView(applicationId: ApplicationId?, tableId: TableId?, viewId: ViewId?, rangeIndex: Int)

    /**
     * Both maps are keyed by String, and applicationTransactionNumber is a Long.
     */
    fun nativeTableDataLoaded(applicationId: ApplicationId, tableSchemaById: Map<String, String>, tableDataById: Map<String, String>, applicationTransactionNumber: Long)

    /**
     * callback is nullable, so callers that do not need the String result may pass null.
     */
    fun addNewColumn(
        applicationId: ApplicationId,
        tableId: TableId?,
        afterOverallColumnIndex: Int,
        callback: ((String) -> Unit)?,
    )

    fun moveApplicationFromUser(applicationId: ApplicationId?, fromWorkspaceId: WorkspaceId?, targetWorkspaceId: WorkspaceId?, dropTargetIndex: Int)

    /**
     * requestId defaults to null, so a clone can be started without a way to match its result.
     */
    fun addApplicationAsClone(targetworkspaceId: WorkspaceId?, applicationIdToClone: ApplicationId?, shouldCopyData: Boolean, requestId: String? = null)

    fun addNewEmptyApplication(workspaceId: WorkspaceId?, applicationName: String, requestId: String)

    fun fetchRecentNotificationsThenMarkAllAsSeen()

    fun destroyApplication(applicationId: ApplicationId?)

    /**
     * destroyView requires all three ids, while destroyColumn accepts a null tableId and a null
     * columnId.
     */
    fun destroyView(applicationId: ApplicationId, tableId: TableId, viewId: ViewId)

    fun destroyColumn(applicationId: ApplicationId, tableId: TableId?, columnId: ColumnId?)

    fun destroyRow(applicationId: ApplicationId, tableId: TableId, rowId: RowId)

    fun addNewEmptyTable(applicationId: ApplicationId?)

    /**
     * foreignRowId is a nullable RowId, while foreignRowDisplayName is a required String.
     */
    fun addForeignRecord(applicationId: ApplicationId?, tableId: TableId?, rowId: RowId?, columnId: ColumnId?, foreignRowId: RowId?, foreignRowDisplayName: String)

    /**
     * rowId is passed in by the caller and not returned. groupKey and cellValuesForColumn default
     * to null, so callers may omit them.
     */
    fun addNewRow(applicationId: ApplicationId?, tableId: TableId?, rowId: RowId?, groupKey: String? = null, cellValuesForColumn: Map<String, String>? = null)

    fun addAttachment(
        applicationId: ApplicationId?,
        tableId: TableId?,
        rowId: RowId?,
        columnId: ColumnId?,
        attachmentId: String,
        attachmentUrl: String,
        attachmentFilename: String,
        attachmentType: String,
        attachmentPassthroughProps: JsonElement,
    )

    /**
     * attachmentId is a non-null plain String even though every typed id in this method may be
     * null.
     */
    fun removeAttachment(applicationId: ApplicationId?, tableId: TableId?, rowId: RowId?, columnId: ColumnId?, attachmentId: String)

    fun renameAttachment(applicationId: ApplicationId, tableId: TableId, rowId: RowId, columnId: ColumnId, attachmentId: String, newName: String)

    /**
     * filterId is supplied by the caller. parentFilterId may be null, so a filter can be added
     * without naming a parent.
     */
    fun addNewEmptyFilterToView(applicationId: ApplicationId?, tableId: TableId?, viewId: ViewId?, columnId: ColumnId?, filterId: String, parentFilterId: String?)

    /**
     * callback is required and non-null, so every caller must supply a handler for the
     * ColumnSummary.
     */
    fun updateColumnSummaryFunction(
        applicationId: ApplicationId?,
        tableId: TableId?,
        viewId: ViewId?,
        columnId: ColumnId?,
        summaryFunction: String,
        callback: (ColumnSummary) -> Unit
    )

    /**
     * The filter methods from here through removeFilterFromView require every typed id. Only
     * parentFilterId may be null, and only in this method and in updateConjunction.
     */
    fun addNewEmptyFilterGroup(applicationId: ApplicationId, tableId: TableId, viewId: ViewId, filterId: String, conjunction: String, parentFilterId: String?)

    fun updateConjunction(applicationId: ApplicationId, tableId: TableId, viewId: ViewId, conjunction: String, parentFilterId: String?)

    fun changeFilterColumnId(applicationId: ApplicationId, tableId: TableId, viewId: ViewId, filterId: String, columnId: ColumnId)

    fun changeFilterOperator(applicationId: ApplicationId, tableId: TableId, viewId: ViewId, filterId: String, operator: String)

    fun changeFilterComparisonValue(applicationId: ApplicationId, tableId: TableId, viewId: ViewId, filterId: String, comparisonValue: JsonElement)

    /**
     * newGroupFilterId is an argument, so the caller must already have the new group's id before
     * the call.
     */
    fun convertFilterToGroup(applicationId: ApplicationId, tableId: TableId, viewId: ViewId, filterId: String, newGroupFilterId: String, conjunction: String)

    fun removeFilterFromView(applicationId: ApplicationId, tableId: TableId, viewId: ViewId, filterId: String)

    fun duplicateColumn(
        applicationId: ApplicationId?,
        tableId: TableId?,
        viewId: ViewId?,
        columnId: ColumnId?,
        shouldDuplicateCells: Boolean,
    )

    /**
     * requestId is the only required argument, and it is the only way the caller can match the
     * duplicate's result.
     */
    fun duplicateRowWithResult(
        applicationId: ApplicationId?,
        tableId: TableId?,
        viewId: ViewId?,
        rowId: RowId?,
        requestId: String
    )

    fun duplicateView(
        applicationId: ApplicationId?,
        tableId: TableId?,
        viewId: ViewId?,
    )

    fun showOrHideColumn(
        applicationId: ApplicationId?,
        tableId: TableId?,
        viewId: ViewId?,
        columnId: ColumnId?,
        show: Boolean
    )

    /**
     * The resulting SessionUserPrefs is delivered through the ValueCallback rather than returned.
     */
    fun togglePersonalViewUserPref(showPersonalViews: Boolean, callback: ValueCallback<SessionUserPrefs>)

    /**
     * deviceToken and pushPlatform are plain Strings. The call returns nothing and takes no
     * callback.
     */
    fun registerForPushNotifications(deviceToken: String, pushPlatform: String)
}
