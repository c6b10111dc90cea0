package com.telsavik.airtable.realtime.changeshandler.changehandlerdelegate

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
     * result; the bridge is always told the value is synced.
     */
    override suspend fun onRichTextCellUpdatedByApplyingOperation(
        applicationId: String,
        tableId: String,
        rowId: String,
        update: ApiRowUpdateRichTextCellByApplyingOperation,
        didOriginateFromOwnClient: Boolean
    ) {
        // The cached value is the base the operations are applied to, so it must be read before
        // calling the bridge.
        val currentCellValueFromCache = rowRepository.suspendGetCellValue(
            applicationId = applicationId,
            rowId = rowId,
            columnId = update.columnId
        )
        // Only IllegalStateException is caught; any other exception from the bridge propagates to
        // the caller.
        val updatedCellValue = try {
            richTextBridgeManager.getUpdatedCellValueByApplyingOperation(
                GetUpdatedCellValueByApplyingOperationOpArgs(
                    applicationId = applicationId,
                    rowId = rowId,
                    columnId = update.columnId,
                    currentCellValueFromCache = currentCellValueFromCache,
                    operations = update.otOperation,
                    baseRevision = update.revision,
                    didOriginateFromOwnClient = didOriginateFromOwnClient,
                    isSynced = true,
                )
            )
        } catch (exception: IllegalStateException) {
            // On failure the update is reported as non-fatal and dropped, leaving the cached cell
            // value unchanged.
            exceptionLogger.reportNonFatalException(exception, "Failed to update rich text cell value", true)
            return
        }
        // Rich text is stored in the rich text slot with the primitive value cleared to null.
        localCellValueRepository.setPrimitiveCellValue(
            applicationId = applicationId,
            tableId = tableId,
            rowId = rowId,
            columnId = update.columnId,
            primitiveValue = null,
            richTextValue = updatedCellValue
        )
    }

    /**
     * Two-way synced updates carry the full resulting value, so it is persisted as-is without
     * consulting the bridge.
     */
    override fun onTwoWaySyncedRichTextCellUpdatedByApplyingValue(
        applicationId: String,
        tableId: String,
        rowId: String,
        update: ApiRowUpdateTwoWaySyncedRichTextCellByApplyingValue
    ) {
        localCellValueRepository.setPrimitiveCellValue(
            applicationId = applicationId,
            tableId = tableId,
            rowId = rowId,
            columnId = update.columnId,
            primitiveValue = null,
            richTextValue = update.cellValue
        )
    }

    override suspend fun onRichTextCellValueSet(
        applicationId: String,
        tableId: String,
        rowId: String,
        update: ApiRowUpdateSetRichTextCellValue,
        didOriginateFromOwnClient: Boolean
    ) {
        // The local cache is written for every set, including ones from this client.
        localCellValueRepository.setPrimitiveCellValue(
            applicationId = applicationId,
            tableId = tableId,
            rowId = rowId,
            columnId = update.columnId,
            primitiveValue = null,
            richTextValue = update.cellValue
        )

        // Changes from this client are not pushed back into the bridge, which already holds them;
        // only other clients' values are sent.
        if (!didOriginateFromOwnClient) {
            richTextBridgeManager.setRichTextCellValueFromServer(
                SetRichTextCellValueFromServerOpArgs(
                    applicationId = applicationId,
                    rowId = rowId,
                    columnId = update.columnId,
                    value = update.cellValue,
                )
            )
        }
    }
}
