package com.telsavik.airtable.sync

import android.webkit.ValueCallback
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
     * A null groupKey or null cell map is forwarded as null, not replaced with an empty value.
     */
    override fun addNewRow(applicationId: String, tableId: String, rowId: String, groupKey: String?, cellValuesForColumn: Map<String, String>?) {
        ModelSyncApi.addNewRow(applicationId, tableId, rowId, groupKey, cellValuesForColumn);
    }

    override fun showOrHideColumn(applicationId: String, tableId: String?, viewId: String?, columnId: String, show: Boolean) {
        ModelSyncApi.showOrHideColumn(applicationId, tableId, viewId, columnId, show);
    }

    override fun destroyColumn(applicationId: String, tableId: String?, columnId: String) {
        ModelSyncApi.destroyColumn(applicationId, tableId, columnId);
    }

    /**
     * The new column's id reaches the caller only through the callback, since this method returns
     * nothing. The index is forwarded as given, with no range check here.
     */
    override fun addNewColumn(applicationId: String, tableId: String?, afterOverallColumnIndex: Int, callback: (String) -> Unit) {
        ModelSyncApi.addNewColumn(applicationId, tableId, afterOverallColumnIndex, callback);
    }

    override fun duplicateColumn(applicationId: String, tableId: String?, viewId: String?, columnId: String, shouldDuplicateCells: Boolean) {
        ModelSyncApi.duplicateColumn(applicationId, tableId, viewId, columnId, shouldDuplicateCells);
    }

    /**
     * The callback type admits a null SessionUserPrefs, so the handler must cope with null. Any
     * threading of the callback is up to ModelSyncApi.
     */
    override fun togglePersonalViewUserPref(showPersonalViews: Boolean, callback: ValueCallback<SessionUserPrefs?>) {
        ModelSyncApi.togglePersonalViewUserPref(showPersonalViews, callback);
    }

    /**
     * The summary function name is an unchecked string, and the callback receives the resulting
     * ColumnSummary.
     */
    override fun updateColumnSummaryFunction(applicationId: String, tableId: String, viewId: String, columnId: String, summaryFunction: String, callback: (ColumnSummary) -> Unit) {
        ModelSyncApi.updateColumnSummaryFunction(applicationId, tableId, viewId, columnId, summaryFunction, callback);
    }

    /**
     * Nothing is returned; the requestId is passed along unchanged so the caller can match
     * whatever later reports on this request.
     */
    override fun duplicateRowWithResult(applicationId: String, tableId: String, viewId: String, rowId: String, requestId: String) {
        ModelSyncApi.duplicateRowWithResult(applicationId, tableId, viewId, rowId, requestId);
    }

    override fun destroyRow(applicationId: String, tableId: String, rowId: String) {
        ModelSyncApi.destroyRow(applicationId, tableId, rowId);
    }

    /**
     * A null cellValue is passed through as null, unchanged.
     */
    override fun setPrimitiveCellValue(applicationId: String, tableId: String, rowId: String, columnId: String, cellValue: JsonElement?) {
        ModelSyncApi.setPrimitiveCellValue(applicationId, tableId, rowId, columnId, cellValue);
    }

    override fun addAttachment(
        applicationId: String,
        tableId: String,
        rowId: String,
        columnId: String,
        attachmentId: String,
        attachmentUrl: String,
        attachmentFilename: String,
        attachmentType: String,
        attachmentPassthroughProps: JsonElement?
    ) {
        ModelSyncApi.addAttachment(applicationId, tableId, rowId, columnId, attachmentId, attachmentUrl, attachmentFilename, attachmentType, attachmentPassthroughProps)
    }

    override fun registerForPushNotifications(deviceToken: String, pushPlatform: String) {
        ModelSyncApi.registerForPushNotifications(deviceToken, pushPlatform)
    }

    override fun addNewEmptyFilterToView(applicationId: String, tableId: String, viewId: String, columnId: String, filterId: String, parentFilterId: String?) {
        ModelSyncApi.addNewEmptyFilterToView(applicationId, tableId, viewId, columnId, filterId, parentFilterId);
    }

    override fun addNewEmptyFilterGroup(applicationId: String, tableId: String, viewId: String, filterId: String, conjunction: String, parentFilterId: String?) {
        ModelSyncApi.addNewEmptyFilterGroup(applicationId, tableId, viewId, filterId, conjunction, parentFilterId);
    }

    override fun convertFilterToGroup(applicationId: String, tableId: String, viewId: String, filterId: String, newGroupFilterId: String, conjunction: String) {
        ModelSyncApi.convertFilterToGroup(applicationId, tableId, viewId, filterId, newGroupFilterId, conjunction);
    }

    override fun updateConjunction(applicationId: String, tableId: String, viewId: String, conjunction: String, parentFilterId: String?) {
        ModelSyncApi.updateConjunction(applicationId, tableId, viewId, conjunction, parentFilterId);
    }

    override fun changeFilterColumnId(applicationId: String, tableId: String, viewId: String, filterId: String, columnId: String) {
        ModelSyncApi.changeFilterColumnId(applicationId, tableId, viewId, filterId, columnId);
    }

    override fun removeFilterFromView(applicationId: String, tableId: String, viewId: String, filterId: String) {
        ModelSyncApi.removeFilterFromView(applicationId, tableId, viewId, filterId);
    }

    override fun changeFilterOperator(applicationId: String, tableId: String, viewId: String, filterId: String, operator: String) {
        ModelSyncApi.changeFilterOperator(applicationId, tableId, viewId, filterId, operator);
    }

    /**
     * A null comparisonValue is forwarded unchanged.
     */
    override fun changeFilterComparisonValue(applicationId: String, tableId: String, viewId: String, filterId: String, comparisonValue: JsonElement?) {
        ModelSyncApi.changeFilterComparisonValue(applicationId, tableId, viewId, filterId, comparisonValue);
    }

    override fun addDateColumnRangeForView(applicationId: String, tableId: String, viewId: String, dateColumnRange: DateColumnRange) {
        ModelSyncApi.addDateColumnRangeForView(applicationId, tableId, viewId, dateColumnRange);
    }

    /**
     * rangeIndex is not bounds-checked here.
     */
    override fun removeDateColumnRangeForView(applicationId: String, tableId: String, viewId: String, rangeIndex: Int) {
        ModelSyncApi.removeDateColumnRangeForView(applicationId, tableId, viewId, rangeIndex);
    }

    override fun updateDateColumnRangeForView(applicationId: String, tableId: String, viewId: String, rangeIndex: Int, dateColumnRange: DateColumnRange) {
        ModelSyncApi.updateDateColumnRangeForView(applicationId, tableId, viewId, rangeIndex, dateColumnRange);
    }

    /**
     * The requestId is forwarded untouched, and this call returns nothing itself.
     */
    override fun getDetailViewData(applicationId: String, rowId: String, includeParentTableData: Boolean, requestId: String) {
        ModelSyncApi.getDetailViewData(applicationId, rowId, includeParentTableData, requestId);
    }

    override fun removeAttachment(applicationId: String, tableId: String, rowId: String, columnId: String, attachmentId: String) {
        ModelSyncApi.removeAttachment(applicationId, tableId, rowId, columnId, attachmentId);
    }

    override fun duplicateView(applicationId: String, tableId: String, viewId: String) {
        ModelSyncApi.duplicateView(applicationId, tableId, viewId);
    }

    override fun destroyView(applicationId: String, tableId: String, viewId: String) {
        ModelSyncApi.destroyView(applicationId, tableId, viewId);
    }

    override fun pinView(applicationId: String, tableId: String, viewId: String) {
        ModelSyncApi.pinView(applicationId, tableId, viewId);
    }

    override fun unpinView(applicationId: String, tableId: String, viewId: String) {
        ModelSyncApi.unpinView(applicationId, tableId, viewId);
    }

    /**
     * dropTargetIndex is forwarded without validation.
     */
    override fun moveApplicationFromUser(applicationId: String, fromWorkspaceId: String, targetWorkspaceId: String, dropTargetIndex: Int) {
        ModelSyncApi.moveApplicationFromUser(applicationId, fromWorkspaceId, targetWorkspaceId, dropTargetIndex);
    }

    override fun renameAttachment(applicationId: String, tableId: String, rowId: String, columnId: String, attachmentId: String, newName: String) {
        ModelSyncApi.renameAttachment(applicationId, tableId, rowId, columnId, attachmentId, newName);
    }

    /**
     * The status reaches the caller only through the callback and may be null.
     */
    override fun getStatus(callback: ValueCallback<String?>) {
        ModelSyncApi.getStatus(callback);
    }

    override fun reloadSessionData() {
        ModelSyncApi.reloadSessionData();
    }

    /**
     * Table, view and request ids may be null and are forwarded as null; a default choice, if any,
     * happens in ModelSyncApi.
     */
    override fun getTableData(workspaceId: String, applicationId: String, tableId: String?, viewId: String?, requestId: String?) {
        ModelSyncApi.getTableData(workspaceId, applicationId, tableId, viewId, requestId);
    }

    override fun addApplicationAsClone(targetWorkspaceId: String, applicationIdToClone: String, shouldCopyData: Boolean, requestId: String?) {
        ModelSyncApi.addApplicationAsClone(targetWorkspaceId, applicationIdToClone, shouldCopyData, requestId);
    }

    override fun addNewEmptyTable(applicationId: String) {
        ModelSyncApi.addNewEmptyTable(applicationId);
    }

    override fun setActiveView(applicationId: String, tableId: String, viewId: String) {
        ModelSyncApi.setActiveView(applicationId, tableId, viewId);
    }

    override fun loadActiveViewData(requestId: String) {
        ModelSyncApi.loadActiveViewData(requestId);
    }

    /**
     * The rowIds array is handed over as is; an empty array is not short-circuited here.
     */
    override fun getDataForRowCards(applicationId: String, foreignTableId: String, rowIds: Array<String>, includeViewAndColumnData: Boolean) {
        ModelSyncApi.getDataForRowCards(applicationId, foreignTableId, rowIds, includeViewAndColumnData);
    }

    override fun destroyApplication(applicationId: String) {
        ModelSyncApi.destroyApplication(applicationId);
    }

    /**
     * Schema and data maps are keyed by table id and both allow null keys and values; they and the
     * transaction number reach ModelSyncApi as given, with no filtering, pairing check or ordering
     * applied here.
     */
    override fun nativeTableDataLoaded(
        applicationId: String,
        tableSchemaById: Map<String?, String?>,
        tableDataById: Map<String?, String?>,
        applicationTransactionNumber: Long,
    ) {
        ModelSyncApi.nativeTableDataLoaded(applicationId, tableSchemaById, tableDataById, applicationTransactionNumber);
    }

    override fun initializeActiveModels(
        workspaceId: String,
        applicationId: String,
        tableId: String,
        viewId: String,
    ) {
        ModelSyncApi.initializeActiveModels(workspaceId, applicationId, tableId, viewId)
    }

    override fun requestRichTextCellValueUpdate(applicationId: String, tableId: String, rowId: String, columnId: String) {
        ModelSyncApi.requestRichTextCellValueUpdate(applicationId, tableId, rowId, columnId);
    }

    /**
     * The fetch-then-mark-seen order is kept by the single delegated call, not by separate steps
     * here.
     */
    override fun fetchRecentNotificationsThenMarkAllAsSeen() {
        ModelSyncApi.fetchRecentNotificationsThenMarkAllAsSeen();
    }

    override fun addNewEmptyApplication(workspaceId: String, applicationName: String?, requestId: String?) {
        ModelSyncApi.addNewEmptyApplication(workspaceId, applicationName, requestId);
    }

    /**
     * Every argument is nullable and none is checked before forwarding.
     */
    override fun addForeignRecord(applicationId: String?, tableId: String?, rowId: String?, columnId: String?, foreignRowId: String?, foreignRowDisplayName: String?) {
        ModelSyncApi.addForeignRecord(applicationId, tableId, rowId, columnId, foreignRowId, foreignRowDisplayName);
    }
}
