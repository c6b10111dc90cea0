/*
 * Declares the model sync operations a caller can invoke, using plain String identifiers for
 * workspaces, applications, tables, views, rows and columns. Every method returns Unit, so an
 * outcome can reach the caller only through a ValueCallback, a Kotlin function callback, or a
 * requestId the caller supplied. A call that has none of these gives the caller no result at the
 * call site. Reads, view changes, cell, row, column, filter and attachment edits, and session work
 * all pass through this one type.
 */
package com.telsavik.airtable.sync

import android.webkit.ValueCallback
import com.telsavik.airtable.model.lib.api.ColumnSummary
import com.telsavik.airtable.model.lib.api.DateColumnRange
import com.telsavik.airtable.model.lib.api.SessionUserPrefs
import kotlinx.serialization.json.JsonElement

/**
 * Model sync operations. Results are delivered through the supplied callbacks
 * or identified by the `requestId` passed with the call.
 */
interface ModelSyncApiWrapper {

    /**
     * The status String is handed to the callback's onReceiveValue rather than returned.
     */
    fun getStatus(callback: ValueCallback<String>)

    /**
     * No view ids are passed, so the arguments of this call do not choose which view's data is
     * loaded.
     */
    fun loadActiveViewData(requestId: String)

    fun initializeActiveModels_H3Xq_Cs(workspaceId: String, applicationId: String, tableId: String, viewId: String)

    fun reloadSessionData()

    /**
     * Unlike initializeActiveModels_H3Xq_Cs, this read carries a requestId, which lets the caller
     * match a result to this particular call.
     */
    fun getTableData_hfzRSXY(workspaceId: String, applicationId: String, tableId: String, viewId: String, requestId: String)

    fun setActiveView_U6uTUGI(applicationId: String, tableId: String, viewId: String)

    fun requestRichTextCellValueUpdate_BFkl6LQ(applicationId: String, tableId: String, rowId: String, columnId: String)

    /**
     * cellValue may be any kotlinx JsonElement, including a primitive, an object, an array or
     * JsonNull. There is no callback, so this call gives the caller no confirmation.
     */
    fun setPrimitiveCellValue_rDFtcXM(applicationId: String, tableId: String, rowId: String, columnId: String, cellValue: JsonElement)

    fun getDetailViewData_c0UIpwo(applicationId: String, rowId: String, includeParentTableData: Boolean, requestId: String)

    fun unpinView_U6uTUGI(applicationId: String, tableId: String, viewId: String)

    fun pinView_U6uTUGI(applicationId: String, tableId: String, viewId: String)

    /**
     * rowIds is an array, so several rows of the foreign table are asked for in one call. The
     * signature does not reject an empty array.
     */
    fun getDataForRowCards_IrwbGYo(applicationId: String, foreignTableId: String, rowIds: Array<String>, includeViewAndColumnData: Boolean)

    fun addDateColumnRangeForView_NXd0T4w(applicationId: String, tableId: String, viewId: String, dateColumnRange: DateColumnRange)

    /**
     * Date ranges are addressed by position, and rangeIndex selects the entry to replace.
     */
    fun updateDateColumnRangeForView_C5LeQkE(applicationId: String, tableId: String, viewId: String, rangeIndex: Int, dateColumnRange: DateColumnRange)

    fun removeDateColumnRangeForView_NXd0T4w(applicationId: String, tableId: String, viewId: String, rangeIndex: Int)

    /**
     * The table schemas and table data are both passed as String-to-String maps.
     * applicationTransactionNumber is a Long rather than an Int.
     */
    fun nativeTableDataLoaded_MvxW9Wk(applicationId: String, tableSchemaById: Map<String, String>, tableDataById: Map<String, String>, applicationTransactionNumber: Long)

    /**
     * callback is nullable, so a caller that does not need the String result may pass null.
     */
    fun addNewColumn_ypMD9eA(
        applicationId: String,
        tableId: String,
        afterOverallColumnIndex: Int,
        callback: ((String) -> Unit)?,
    )

    fun moveApplicationFromUser_JAjbc_I(applicationId: String, fromWorkspaceId: String, targetWorkspaceId: String, dropTargetIndex: Int)

    /**
     * requestId defaults to null, so a clone can be started without an id to match a result
     * against.
     */
    fun addApplicationAsClone_NHka5AM(targetworkspaceId: String, applicationIdToClone: String, shouldCopyData: Boolean, requestId: String? = null)

    fun addNewEmptyApplication_5TU1obQ(workspaceId: String, applicationName: String, requestId: String)

    fun fetchRecentNotificationsThenMarkAllAsSeen()

    fun destroyApplication_TKaKYUg(applicationId: String)

    fun destroyView_U6uTUGI(applicationId: String, tableId: String, viewId: String)

    fun destroyColumn_hZzVoaw(applicationId: String, tableId: String, columnId: String)

    fun destroyRow_5UhUiLs(applicationId: String, tableId: String, rowId: String)

    fun addNewEmptyTable_TKaKYUg(applicationId: String)

    fun addForeignRecord_MONyb9U(applicationId: String, tableId: String, rowId: String, columnId: String, foreignRowId: String, foreignRowDisplayName: String)

    /**
     * groupKey and cellValuesForColumn default to null. rowId is passed in by the caller and is
     * not returned.
     */
    fun addNewRow_PdA1_mw(applicationId: String, tableId: String, rowId: String, groupKey: String? = null, cellValuesForColumn: Map<String, String>? = null)

    /**
     * attachmentPassthroughProps is a JsonElement, so any extra JSON can travel with the
     * attachment. attachmentId is supplied by the caller.
     */
    fun addAttachment_lDwtifQ(
        applicationId: String,
        tableId: String,
        rowId: String,
        columnId: String,
        attachmentId: String,
        attachmentUrl: String,
        attachmentFilename: String,
        attachmentType: String,
        attachmentPassthroughProps: JsonElement,
    )

    fun removeAttachment_rDFtcXM(applicationId: String, tableId: String, rowId: String, columnId: String, attachmentId: String)

    fun renameAttachment_r8BILQ0(applicationId: String, tableId: String, rowId: String, columnId: String, attachmentId: String, newName: String)

    fun addNewEmptyFilterToView_sGRzsWo(applicationId: String, tableId: String, viewId: String, columnId: String, filterId: String, parentFilterId: String)

    /**
     * callback is a required, non-null function that receives a ColumnSummary. In
     * addNewColumn_ypMD9eA, by contrast, the callback may be null.
     */
    fun updateColumnSummaryFunction_sGRzsWo(
        applicationId: String,
        tableId: String,
        viewId: String,
        columnId: String,
        summaryFunction: String,
        callback: (ColumnSummary) -> Unit
    )

    fun addNewEmptyFilterGroup_YpwIuwE(applicationId: String, tableId: String, viewId: String, filterId: String, conjunction: String, parentFilterId: String)

    fun updateConjunction_C5LeQkE(applicationId: String, tableId: String, viewId: String, conjunction: String, parentFilterId: String)

    fun changeFilterColumnId_iPDhLw0(applicationId: String, tableId: String, viewId: String, filterId: String, columnId: String)

    fun changeFilterOperator_C5LeQkE(applicationId: String, tableId: String, viewId: String, filterId: String, operator: String)

    fun changeFilterComparisonValue_C5LeQkE(applicationId: String, tableId: String, viewId: String, filterId: String, comparisonValue: JsonElement)

    /**
     * newGroupFilterId is an argument, so the caller must already have the new group's id before
     * making the call.
     */
    fun convertFilterToGroup_YpwIuwE(applicationId: String, tableId: String, viewId: String, filterId: String, newGroupFilterId: String, conjunction: String)

    fun removeFilterFromView_NXd0T4w(applicationId: String, tableId: String, viewId: String, filterId: String)

    fun duplicateColumn_0mdyBho(
        applicationId: String,
        tableId: String,
        viewId: String,
        columnId: String,
        shouldDuplicateCells: Boolean,
    )

    fun duplicateRowWithResult_a8dMRkk(
        applicationId: String,
        tableId: String,
        viewId: String,
        rowId: String,
        requestId: String
    )

    fun duplicateView_U6uTUGI(
        applicationId: String,
        tableId: String,
        viewId: String,
    )

    fun showOrHideColumn_0mdyBho(
        applicationId: String,
        tableId: String,
        viewId: String,
        columnId: String,
        show: Boolean
    )

    /**
     * The SessionUserPrefs value is delivered through the ValueCallback.
     */
    fun togglePersonalViewUserPref(showPersonalViews: Boolean, callback: ValueCallback<SessionUserPrefs>)

    fun registerForPushNotifications(deviceToken: String, pushPlatform: String)
}
