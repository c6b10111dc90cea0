/*
 * Implements ModelSyncApiWrapper by forwarding every call to the matching ModelSyncApi method, so
 * callers can depend on an injectable interface instead of calling ModelSyncApi directly. The
 * class has no fields and keeps no state, so each result depends only on the arguments and on
 * ModelSyncApi. Each override either passes its typed ids through unchanged or turns them into raw
 * strings with stringValue. Where a parameter is nullable, the safe call `?.` keeps a null id as a
 * null string. Callbacks are handed on as they are, except in addNewColumn, and no override adds
 * checks, ordering or threading of its own.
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
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.serialization.json.JsonElement

/**
 * Kotlin wrapper for ModelSyncApi
 */
@Singleton
class ModelSyncApiWrapperImpl @Inject constructor() : ModelSyncApiWrapper {
    /**
     * Every argument may be null and is forwarded as given; the ids stay as typed values rather
     * than strings, and the map of cell values is not inspected or copied here.
     */
    override fun addNewRow(applicationId: ApplicationId?, tableId: TableId?, rowId: RowId?, groupKey: String?, cellValuesForColumn: Map<String, String>?) {
        ModelSyncApi.addNewRow(applicationId, tableId, rowId, groupKey, cellValuesForColumn);
    }

    override fun showOrHideColumn(applicationId: ApplicationId?, tableId: TableId?, viewId: ViewId?, columnId: ColumnId?, show: Boolean) {
        ModelSyncApi.showOrHideColumn(applicationId, tableId, viewId, columnId, show);
    }

    /**
     * Only applicationId is non-null, so it is unwrapped with a plain `.stringValue`. A null
     * tableId or columnId becomes a null string through `?.` rather than throwing.
     */
    override fun destroyColumn(applicationId: ApplicationId, tableId: TableId?, columnId: ColumnId?) {
        ModelSyncApi.destroyColumn(applicationId.stringValue, tableId?.stringValue, columnId?.stringValue);
    }

    /**
     * ModelSyncApi always receives a non-null lambda, even when callback is null; in that case the
     * lambda calls `callback?.invoke(it)`, which does nothing, so the new column's string result
     * is dropped. The trailing comma after the last parameter is legal Kotlin.
     */
    override fun addNewColumn(applicationId: ApplicationId, tableId: TableId?, afterOverallColumnIndex: Int, callback: ((String) -> Unit)?,) {
        ModelSyncApi.addNewColumn(applicationId, tableId, afterOverallColumnIndex) { callback?.invoke(it) };
    }

    override fun duplicateColumn(applicationId: ApplicationId?, tableId: TableId?, viewId: ViewId?, columnId: ColumnId?, shouldDuplicateCells: Boolean) {
        ModelSyncApi.duplicateColumn(applicationId, tableId, viewId, columnId, shouldDuplicateCells);
    }

    /**
     * ValueCallback is the android.webkit single-method interface; it is passed unchanged, so the
     * SessionUserPrefs value reaches the caller through onReceiveValue without passing through
     * this class.
     */
    override fun togglePersonalViewUserPref(showPersonalViews: Boolean, callback: ValueCallback<SessionUserPrefs>) {
        ModelSyncApi.togglePersonalViewUserPref(showPersonalViews, callback);
    }

    /**
     * The ids may be null but summaryFunction and callback may not; the Kotlin function type is
     * forwarded unchanged.
     */
    override fun updateColumnSummaryFunction(applicationId: ApplicationId?, tableId: TableId?, viewId: ViewId?, columnId: ColumnId?, summaryFunction: String, callback: (ColumnSummary) -> Unit) {
        ModelSyncApi.updateColumnSummaryFunction(applicationId, tableId, viewId, columnId, summaryFunction, callback);
    }

    /**
     * This method returns nothing; the caller-supplied requestId is forwarded unchanged alongside
     * the nullable ids.
     */
    override fun duplicateRowWithResult(applicationId: ApplicationId?, tableId: TableId?, viewId: ViewId?, rowId: RowId?, requestId: String) {
        ModelSyncApi.duplicateRowWithResult(applicationId, tableId, viewId, rowId, requestId);
    }

    override fun destroyRow(applicationId: ApplicationId, tableId: TableId, rowId: RowId) {
        ModelSyncApi.destroyRow(applicationId, tableId, rowId);
    }

    /**
     * Every id is non-null, so all four are unwrapped with `.stringValue` and none can fail on
     * null. The JsonElement cell value is forwarded whole, without any conversion to a string.
     */
    override fun setPrimitiveCellValue(applicationId: ApplicationId, tableId: TableId, rowId: RowId, columnId: ColumnId, cellValue: JsonElement) {
        ModelSyncApi.setPrimitiveCellValue(applicationId.stringValue, tableId.stringValue, rowId.stringValue, columnId.stringValue, cellValue);
    }

    /**
     * The four ids are nullable and become nullable strings, while the five attachment fields are
     * required. attachmentPassthroughProps is forwarded as a JsonElement without being read.
     */
    override fun addAttachment(applicationId: ApplicationId?, tableId: TableId?, rowId: RowId?, columnId: ColumnId?, attachmentId: String, attachmentUrl: String, attachmentFilename: String, attachmentType: String, attachmentPassthroughProps: JsonElement) {
        ModelSyncApi.addAttachment(applicationId?.stringValue, tableId?.stringValue, rowId?.stringValue, columnId?.stringValue, attachmentId, attachmentUrl, attachmentFilename, attachmentType, attachmentPassthroughProps)
    }

    /**
     * No ids are involved here; both strings are forwarded without validation.
     */
    override fun registerForPushNotifications(deviceToken: String, pushPlatform: String) {
        ModelSyncApi.registerForPushNotifications(deviceToken, pushPlatform)
    }

    /**
     * filterId is required, while parentFilterId may be null and is forwarded as null. The ids are
     * passed as typed values, not strings.
     */
    override fun addNewEmptyFilterToView(applicationId: ApplicationId?, tableId: TableId?, viewId: ViewId?, columnId: ColumnId?, filterId: String, parentFilterId: String?) {
        ModelSyncApi.addNewEmptyFilterToView(applicationId, tableId, viewId, columnId, filterId, parentFilterId);
    }

    /**
     * conjunction is a free-form string; this method does not check its value.
     */
    override fun addNewEmptyFilterGroup(applicationId: ApplicationId, tableId: TableId, viewId: ViewId, filterId: String, conjunction: String, parentFilterId: String?) {
        ModelSyncApi.addNewEmptyFilterGroup(applicationId, tableId, viewId, filterId, conjunction, parentFilterId);
    }

    /**
     * Both the existing filterId and the caller-chosen newGroupFilterId are forwarded unchanged.
     */
    override fun convertFilterToGroup(applicationId: ApplicationId, tableId: TableId, viewId: ViewId, filterId: String, newGroupFilterId: String, conjunction: String) {
        ModelSyncApi.convertFilterToGroup(applicationId, tableId, viewId, filterId, newGroupFilterId, conjunction);
    }

    override fun updateConjunction(applicationId: ApplicationId, tableId: TableId, viewId: ViewId, conjunction: String, parentFilterId: String?) {
        ModelSyncApi.updateConjunction(applicationId, tableId, viewId, conjunction, parentFilterId);
    }

    /**
     * columnId is forwarded as a typed ColumnId, not unwrapped to a string.
     */
    override fun changeFilterColumnId(applicationId: ApplicationId, tableId: TableId, viewId: ViewId, filterId: String, columnId: ColumnId) {
        ModelSyncApi.changeFilterColumnId(applicationId, tableId, viewId, filterId, columnId);
    }

    override fun removeFilterFromView(applicationId: ApplicationId, tableId: TableId, viewId: ViewId, filterId: String) {
        ModelSyncApi.removeFilterFromView(applicationId, tableId, viewId, filterId);
    }

    override fun changeFilterOperator(applicationId: ApplicationId, tableId: TableId, viewId: ViewId, filterId: String, operator: String) {
        ModelSyncApi.changeFilterOperator(applicationId, tableId, viewId, filterId, operator);
    }

    /**
     * comparisonValue is forwarded as a JsonElement, so its shape depends entirely on the caller.
     */
    override fun changeFilterComparisonValue(applicationId: ApplicationId, tableId: TableId, viewId: ViewId, filterId: String, comparisonValue: JsonElement) {
        ModelSyncApi.changeFilterComparisonValue(applicationId, tableId, viewId, filterId, comparisonValue);
    }

    override fun addDateColumnRangeForView(applicationId: ApplicationId?, tableId: TableId?, viewId: ViewId?, dateColumnRange: DateColumnRange) {
        ModelSyncApi.addDateColumnRangeForView(applicationId, tableId, viewId, dateColumnRange);
    }

    /**
     * rangeIndex is not range-checked here; a negative or too-large index reaches ModelSyncApi
     * unchanged.
     */
    override fun removeDateColumnRangeForView(applicationId: ApplicationId?, tableId: TableId?, viewId: ViewId?, rangeIndex: Int) {
        ModelSyncApi.removeDateColumnRangeForView(applicationId, tableId, viewId, rangeIndex);
    }

    /**
     * rangeIndex selects the entry, and the replacement DateColumnRange is forwarded unchanged,
     * with no bounds check here.
     */
    override fun updateDateColumnRangeForView(applicationId: ApplicationId?, tableId: TableId?, viewId: ViewId?, rangeIndex: Int, dateColumnRange: DateColumnRange) {
        ModelSyncApi.updateDateColumnRangeForView(applicationId, tableId, viewId, rangeIndex, dateColumnRange);
    }

    /**
     * The call takes a row and an application but no table id; includeParentTableData is forwarded
     * as given.
     */
    override fun getDetailViewData(applicationId: ApplicationId?, rowId: RowId?, includeParentTableData: Boolean, requestId: String) {
        ModelSyncApi.getDetailViewData(applicationId, rowId, includeParentTableData, requestId);
    }

    override fun removeAttachment(applicationId: ApplicationId?, tableId: TableId?, rowId: RowId?, columnId: ColumnId?, attachmentId: String) {
        ModelSyncApi.removeAttachment(applicationId?.stringValue, tableId?.stringValue, rowId?.stringValue, columnId?.stringValue, attachmentId);
    }

    override fun duplicateView(applicationId: ApplicationId?, tableId: TableId?, viewId: ViewId?) {
        ModelSyncApi.duplicateView(applicationId, tableId, viewId);
    }

    override fun destroyView(applicationId: ApplicationId, tableId: TableId, viewId: ViewId) {
        ModelSyncApi.destroyView(applicationId, tableId, viewId);
    }

    override fun pinView(applicationId: ApplicationId?, tableId: TableId?, viewId: ViewId?) {
        ModelSyncApi.pinView(applicationId, tableId, viewId);
    }

    override fun unpinView(applicationId: ApplicationId?, tableId: TableId?, viewId: ViewId?) {
        ModelSyncApi.unpinView(applicationId, tableId, viewId);
    }

    /**
     * dropTargetIndex goes through with no bounds check, and either workspace id may be null.
     */
    override fun moveApplicationFromUser(applicationId: ApplicationId?, fromWorkspaceId: WorkspaceId?, targetWorkspaceId: WorkspaceId?, dropTargetIndex: Int) {
        ModelSyncApi.moveApplicationFromUser(applicationId, fromWorkspaceId, targetWorkspaceId, dropTargetIndex);
    }

    override fun renameAttachment(applicationId: ApplicationId, tableId: TableId, rowId: RowId, columnId: ColumnId, attachmentId: String, newName: String) {
        ModelSyncApi.renameAttachment(applicationId.stringValue, tableId.stringValue, rowId.stringValue, columnId.stringValue, attachmentId, newName);
    }

    /**
     * The status string is delivered through the ValueCallback; this method itself returns
     * nothing.
     */
    override fun getStatus(callback: ValueCallback<String>) {
        ModelSyncApi.getStatus(callback);
    }

    override fun reloadSessionData() {
        ModelSyncApi.reloadSessionData();
    }

    /**
     * All four ids are unwrapped with `?.`, so any of them may reach ModelSyncApi as null.
     */
    override fun getTableData(workspaceId: WorkspaceId?, applicationId: ApplicationId?, tableId: TableId?, viewId: ViewId?, requestId: String) {
        ModelSyncApi.getTableData(workspaceId?.stringValue, applicationId?.stringValue, tableId?.stringValue, viewId?.stringValue, requestId);
    }

    /**
     * requestId is nullable here, unlike the other methods that take a requestId.
     */
    override fun addApplicationAsClone(targetworkspaceId: WorkspaceId?, applicationIdToClone: ApplicationId?, shouldCopyData: Boolean, requestId: String?) {
        ModelSyncApi.addApplicationAsClone(targetworkspaceId, applicationIdToClone, shouldCopyData, requestId);
    }

    override fun addNewEmptyTable(applicationId: ApplicationId?) {
        ModelSyncApi.addNewEmptyTable(applicationId);
    }

    /**
     * applicationId is required while tableId and viewId may be null; all three stay typed.
     */
    override fun setActiveView(applicationId: ApplicationId, tableId: TableId?, viewId: ViewId?) {
        ModelSyncApi.setActiveView(applicationId, tableId, viewId);
    }

    override fun loadActiveViewData(requestId: String) {
        ModelSyncApi.loadActiveViewData(requestId);
    }

    /**
     * rowIds is a plain string array rather than RowId values, so no unwrapping happens;
     * foreignTableId may be null.
     */
    override fun getDataForRowCards(applicationId: ApplicationId, foreignTableId: TableId?, rowIds: Array<String>, includeViewAndColumnData: Boolean) {
        ModelSyncApi.getDataForRowCards(applicationId, foreignTableId, rowIds, includeViewAndColumnData);
    }

    /**
     * The nullable id is turned into a nullable string with `?.`.
     */
    override fun destroyApplication(applicationId: ApplicationId?) {
        ModelSyncApi.destroyApplication(applicationId?.stringValue);
    }

    /**
     * The schema and data maps and the Long transaction number are forwarded unchanged;
     * applicationId stays typed.
     */
    override fun nativeTableDataLoaded(applicationId: ApplicationId, tableSchemaById: Map<String, String>, tableDataById: Map<String, String>, applicationTransactionNumber: Long) {
        ModelSyncApi.nativeTableDataLoaded(applicationId, tableSchemaById, tableDataById, applicationTransactionNumber);
    }

    override fun initializeActiveModels(workspaceId: WorkspaceId, applicationId: ApplicationId, tableId: TableId, viewId: ViewId) {
        ModelSyncApi.initializeActiveModels(workspaceId, applicationId, tableId, viewId)
    }

    override fun requestRichTextCellValueUpdate(applicationId: ApplicationId, tableId: TableId, rowId: RowId, columnId: ColumnId) {
        ModelSyncApi.requestRichTextCellValueUpdate(applicationId, tableId, rowId, columnId);
    }

    override fun fetchRecentNotificationsThenMarkAllAsSeen() {
        ModelSyncApi.fetchRecentNotificationsThenMarkAllAsSeen();
    }

    /**
     * workspaceId may be null and is unwrapped with `?.`; the name and requestId are required.
     */
    override fun addNewEmptyApplication(workspaceId: WorkspaceId?, applicationName: String, requestId: String) {
        ModelSyncApi.addNewEmptyApplication(workspaceId?.stringValue, applicationName, requestId);
    }

    /**
     * foreignRowId stays a typed RowId while the display name is a required string.
     */
    override fun addForeignRecord(applicationId: ApplicationId?, tableId: TableId?, rowId: RowId?, columnId: ColumnId?, foreignRowId: RowId?, foreignRowDisplayName: String) {
        ModelSyncApi.addForeignRecord(applicationId, tableId, rowId, columnId, foreignRowId, foreignRowDisplayName);
    }
}
