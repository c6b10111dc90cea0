/*
 * Keeps locally stored rich text cell values in step with realtime row updates. For
 * operation-based updates, the cached cell value is read, the bridge manager computes the new
 * value from the server operation and revision, and the result is persisted. Two-way-synced and
 * full-value updates write the server's value directly. After a full-value set from another
 * client, the value is also handed to the bridge manager. Every write goes through the local cell
 * value repository, keyed by application, table, row and column, with a null pages context.
 */
package com.telsavik.airtable.realtime.changeshandler.changehandlerdelegate

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.interfaces.feat.lib.richtext.editor.RichTextBridgeManager
import com.telsavik.airtable.interfaces.feat.lib.richtext.editor.models.GetUpdatedCellValueByApplyingOperationOpArgs
import com.telsavik.airtable.interfaces.feat.lib.richtext.editor.models.SetRichTextCellValueFromServerOpArgs
import com.telsavik.airtable.lib.repositories.rows.RowRepository
import com.telsavik.airtable.repositories.cellvalue.LocalCellValueRepository
import com.telsavik.http.models.realtime.ApiRowUpdateRichTextCellByApplyingOperation
import com.telsavik.http.models.realtime.ApiRowUpdateSetRichTextCellValue
import com.telsavik.http.models.realtime.ApiRowUpdateTwoWaySyncedRichTextCellByApplyingValue
import dagger.Reusable
import javax.inject.Inject

/**
 * Applies rich text cell updates from realtime changes: resolves server-side value via
 * bridge manager or persists directly.
 */
@Reusable
internal class RichTextChangePlugin @Inject constructor(
    private val richTextBridgeManager: RichTextBridgeManager,
    private val rowRepository: RowRepository,
    private val exceptionLogger: ExceptionLogger,
    private val localCellValueRepository: LocalCellValueRepository,
) : RichTextChangeDelegate {
    /**
     * Rebuilds the cell by applying the server's operations to the cached value, then persists the
     * result; the bridge is always told it comes from an OT action.
     */
    override suspend fun onRichTextCellUpdatedByApplyingOperation(
        applicationId: ApplicationId,
        tableId: TableId,
        rowId: RowId,
        update: ApiRowUpdateRichTextCellByApplyingOperation,
        didOriginateFromOwnClient: Boolean
    ) {
        // The cached value is the base that the server operation is applied to. It is read for the
        // column named in the update, so the bridge works on what this client currently holds for
        // that cell.
        val currentCellValueFromCache = rowRepository.suspendGetCellValue(
            applicationId = applicationId.value,
            rowId = rowId.value,
            columnId = update.columnId.value
        )
        // When the bridge throws IllegalStateException, the failure is reported as non-fatal and
        // nothing is written, so the stored cell keeps its previous value. Any other exception
        // type is not caught here and reaches the caller.
        val updatedCellValue = try {
            richTextBridgeManager.getUpdatedCellValueByApplyingOperation(
                GetUpdatedCellValueByApplyingOperationOpArgs(
                    applicationId = applicationId,
                    rowId = rowId,
                    columnId = update.columnId,
                    currentCellValue = currentCellValueFromCache,
                    operation = update.otOperation,
                    revision = update.revision,
                    didOriginateFromOwnClient = didOriginateFromOwnClient,
                    didOriginateFromOtAction = true,
                )
            )
        } catch (exception: IllegalStateException) {
            // The early return skips the persist step below. A failed operation leaves local
            // storage unchanged rather than writing a partial or empty value.
            exceptionLogger.reportNonFatalException(exception, "Failed to update rich text cell value", true)
            return
        }
        // Rich text is stored as the cell value, with no pages context.
        localCellValueRepository.setPrimitiveCellValue(
            applicationId = applicationId.value,
            tableId = tableId.value,
            rowId = rowId.value,
            columnId = update.columnId.value,
            pagesContext = null,
            cellValue = updatedCellValue
        )
    }

    /**
     * Two-way-synced updates carry the complete resulting value. It is written as is, without the
     * bridge manager and without checking which client the change came from.
     */
    override fun onTwoWaySyncedRichTextCellUpdatedByApplyingValue(
        applicationId: ApplicationId,
        tableId: TableId,
        rowId: RowId,
        update: ApiRowUpdateTwoWaySyncedRichTextCellByApplyingValue
    ) {
        localCellValueRepository.setPrimitiveCellValue(
            applicationId = applicationId.value,
            tableId = tableId.value,
            rowId = rowId.value,
            columnId = update.columnId.value,
            pagesContext = null,
            cellValue = update.cellValue
        )
    }

    override suspend fun onRichTextCellValueSet(
        applicationId: ApplicationId,
        tableId: TableId,
        rowId: RowId,
        update: ApiRowUpdateSetRichTextCellValue,
        didOriginateFromOwnClient: Boolean
    ) {
        // The new value is stored before the bridge is notified, for changes from this client and
        // from any other.
        localCellValueRepository.setPrimitiveCellValue(
            applicationId = applicationId.value,
            tableId = tableId.value,
            rowId = rowId.value,
            columnId = update.columnId.value,
            pagesContext = null,
            cellValue = update.cellValue
        )

        // Only values set by another client reach the bridge manager. When the change came from
        // this client, only local storage is updated.
        if (!didOriginateFromOwnClient) {
            richTextBridgeManager.setRichTextCellValueFromServer(
                SetRichTextCellValueFromServerOpArgs(
                    applicationId = applicationId,
                    rowId = rowId,
                    columnId = update.columnId,
                    cellValue = update.cellValue,
                )
            )
        }
    }
}
