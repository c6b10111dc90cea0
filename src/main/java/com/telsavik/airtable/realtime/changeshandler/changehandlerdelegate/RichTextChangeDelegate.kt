package com.telsavik.airtable.realtime.changeshandler.changehandlerdelegate

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.http.models.realtime.ApiRowUpdateRichTextCellByApplyingOperation
import com.telsavik.http.models.realtime.ApiRowUpdateSetRichTextCellValue
import com.telsavik.http.models.realtime.ApiRowUpdateTwoWaySyncedRichTextCellByApplyingValue

/**
 * Receives remote rich text cell changes for one cell, given by application, table and row.
 */
interface RichTextChangeDelegate {
    /**
     * @param applicationId ApplicationId of the application
     * @param tableId            Id of the table containing the cell
     * @param rowId              Id of the row containing the cell
     * @param richTextOperation  The operation to apply to the rich text field which we are receiving remotely
     * @param isOriginatedFromOwnClient Whether this update is originated from the own client or not
     */
    suspend fun onRichTextCellUpdatedByApplyingOperation(
        applicationId: ApplicationId,
        tableId: TableId,
        rowId: RowId,
        richTextOperation: ApiRowUpdateRichTextCellByApplyingOperation,
        isOriginatedFromOwnClient: Boolean
    )

    /**
     * @param applicationId ApplicationId of the application
     * @param tableId            Id of the table containing the cell
     * @param rowId              Id of the row containing the cell
     * @param richTextOperation  The value to set on the rich text field which we are receiving remotely
     * @param isOriginatedFromOwnClient Whether this update is originated from the own client or not
     */
    suspend fun onRichTextCellValueSet(
        applicationId: ApplicationId,
        tableId: TableId,
        rowId: RowId,
        richTextOperation: ApiRowUpdateSetRichTextCellValue,
        isOriginatedFromOwnClient: Boolean
    )

    /**
     * @param applicationId ApplicationId of the application
     * @param tableId            Id of the table containing the cell
     * @param rowId              Id of the row containing the cell
     * @param richTextOperation  The value to apply to the two-way synced rich text field which we are receiving remotely
     */
    fun onTwoWaySyncedRichTextCellUpdatedByApplyingValue(
        applicationId: ApplicationId,
        tableId: TableId,
        rowId: RowId,
        richTextOperation: ApiRowUpdateTwoWaySyncedRichTextCellByApplyingValue,
    )
}
