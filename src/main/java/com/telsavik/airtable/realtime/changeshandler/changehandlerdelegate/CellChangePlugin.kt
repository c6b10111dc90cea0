/*
 * Takes one realtime row-update payload and hands each kind of change it carries to a matching
 * handler, and also removes destroyed rows from the row repository. The class implements the
 * comment, cell-value, rich-text and async-state delegate interfaces through Kotlin `by`
 * delegation, so unqualified calls such as onRowCommentCreated or onPrimitiveCellChanged run on
 * the injected delegate instances. Incoming ids arrive as plain strings; comment handlers receive
 * them as strings, while cell, rich-text and async handlers receive them wrapped in ApplicationId,
 * RowId and TableId. The lists in a payload are walked one after another in a fixed order.
 */
package com.telsavik.airtable.realtime.changeshandler.changehandlerdelegate

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.lib.repositories.rows.RowRepository
import com.telsavik.http.models.ApiRowComment
import com.telsavik.http.models.ApiRowUpdateCreateComment
import com.telsavik.http.models.realtime.ApiOriginatingCrudReqInfoForPushPayload
import com.telsavik.http.models.realtime.ApiRowDestroyAsyncCellMedaData
import com.telsavik.http.models.realtime.ApiRowReplaceItemsInArrayTypeCell
import com.telsavik.http.models.realtime.ApiRowUpdateAddItemToArrayTypeCell
import com.telsavik.http.models.realtime.ApiRowUpdateAsyncCellMedaData
import com.telsavik.http.models.realtime.ApiRowUpdateDestroyComment
import com.telsavik.http.models.realtime.ApiRowUpdateItemInArrayTypeCell
import com.telsavik.http.models.realtime.ApiRowUpdateLookupCell
import com.telsavik.http.models.realtime.ApiRowUpdateMoveItemByIdInArrayTypeCell
import com.telsavik.http.models.realtime.ApiRowUpdateMoveItemInArrayTypeCell
import com.telsavik.http.models.realtime.ApiRowUpdatePrimitiveCell
import com.telsavik.http.models.realtime.ApiRowUpdateRemoveItemByIdFromArrayTypeCell
import com.telsavik.http.models.realtime.ApiRowUpdateRemoveItemFromArrayTypeCell
import com.telsavik.http.models.realtime.ApiRowUpdateRichTextCellByApplyingOperation
import com.telsavik.http.models.realtime.ApiRowUpdateSetRichTextCellValue
import com.telsavik.http.models.realtime.ApiRowUpdateTwoWaySyncedRichTextCellByApplyingValue
import com.telsavik.http.models.realtime.ApiRowUpdates
import dagger.Reusable
import javax.inject.Inject

@Reusable
class CellChangePlugin @Inject constructor(
    private val rowRepository: RowRepository,
    private val rowCommentChangeDelegate: RowCommentChangeDelegate,
    private val cellValueChangeDelegate: CellValueChangeDelegate,
    private val richTextChangeDelegate: RichTextChangeDelegate,
    private val updateRowsAsyncStateDelegate: UpdateRowsAsyncStateDelegate,
) : RowChangeDelegate,
    RowCommentChangeDelegate by rowCommentChangeDelegate,
    CellValueChangeDelegate by cellValueChangeDelegate,
    RichTextChangeDelegate by richTextChangeDelegate,
    UpdateRowsAsyncStateDelegate by updateRowsAsyncStateDelegate {

    /**
     * Each update list is walked in turn, and every handler call is awaited before the next
     * starts, so handling order follows this method's order. Empty lists produce no calls. For
     * example, a payload with one destroyRowComment entry and two updatePrimitiveCell entries
     * yields one onRowCommentDestroyed call, then two onPrimitiveCellChanged calls.
     */
    override suspend fun onRowUpdated(
        applicationId: String,
        rowId: String,
        tableId: String,
        rowPayload: ApiRowUpdates,
        isFromOwnClient: Boolean,
        originatingCrudReqInfo: ApiOriginatingCrudReqInfoForPushPayload
    ) {
        // Comment handlers take the raw string ids; create and destroy also receive the own-client
        // flag, but update does not.
        rowPayload.createRowComment.forEach { connection ->
            onRowCommentCreated(
                applicationId = applicationId,
                rowId = rowId,
                tableId = tableId,
                update = connection,
                isFromOwnClient = isFromOwnClient
            )
        }
        // Comment updates are passed on without the own-client flag, unlike the create and destroy
        // lists around them.
        rowPayload.updateRowComment.forEach { connection ->
            onRowCommentUpdated(
                applicationId = applicationId,
                rowId = rowId,
                tableId = tableId,
                update = connection
            )
        }
        rowPayload.destroyRowComment.forEach { connection ->
            onRowCommentDestroyed(
                applicationId = applicationId,
                rowId = rowId,
                tableId = tableId,
                update = connection,
                isFromOwnClient = isFromOwnClient
            )
        }
        // Only primitive cell updates forward the undo/redo/revert flag taken from the originating
        // request info.
        rowPayload.updatePrimitiveCell.forEach { update ->
            onPrimitiveCellChanged(
                applicationId = ApplicationId(applicationId),
                rowId = RowId(rowId),
                tableId = TableId(tableId),
                update = update,
                isFromOwnClient = isFromOwnClient,
                isUndoOrRedoOrRevert = originatingCrudReqInfo.isUndoOrRedoOrRevert
            )
        }
        // Lookup cell updates are passed on without any own-client or request information.
        rowPayload.updateLookupCell.forEach { update ->
            onLookupCellChanged(
                applicationId = ApplicationId(applicationId),
                rowId = RowId(rowId),
                tableId = TableId(tableId),
                update = update
            )
        }
        // Adding an item is the only array operation that receives the full originating request
        // info and the own-client flag.
        rowPayload.addItemToArrayTypeCell.forEach { update ->
            onItemAddedToArray(
                applicationId = ApplicationId(applicationId),
                rowId = RowId(rowId),
                tableId = TableId(tableId),
                update = update,
                originatingCrudReqInfo = originatingCrudReqInfo,
                isFromOwnClient = isFromOwnClient
            )
        }
        // Positional removals are handled before id-based removals in the next loop.
        rowPayload.removeItemFromArrayTypeCell.forEach { update ->
            onItemRemovedFromArray(
                applicationId = ApplicationId(applicationId),
                rowId = RowId(rowId),
                tableId = TableId(tableId),
                update = update
            )
        }
        // Id-based removals form a separate list from positional ones; both lists are processed
        // when both are present.
        rowPayload.removeItemByIdFromArrayTypeCell.forEach { update ->
            onItemRemovedFromArrayById(
                applicationId = ApplicationId(applicationId),
                rowId = RowId(rowId),
                tableId = TableId(tableId),
                update = update
            )
        }
        // Moves, both positional and by id, run after all removals in the same payload.
        rowPayload.moveItemInArrayTypeCell.forEach { update ->
            onItemMovedInArray(
                applicationId = ApplicationId(applicationId),
                rowId = RowId(rowId),
                tableId = TableId(tableId),
                update = update
            )
        }
        rowPayload.moveItemByIdInArrayTypeCell.forEach { update ->
            onItemMovedInArrayById(
                applicationId = ApplicationId(applicationId),
                rowId = RowId(rowId),
                tableId = TableId(tableId),
                update = update
            )
        }
        // In-place item updates run after moves and before whole-array replacement.
        rowPayload.updateItemInArrayTypeCell.forEach { update ->
            onItemUpdatedInArray(
                applicationId = ApplicationId(applicationId),
                rowId = RowId(rowId),
                tableId = TableId(tableId),
                update = update
            )
        }
        // Replacing an array cell's items runs after every other array operation in the same
        // payload.
        rowPayload.replaceArrayTypeCellWithItems.forEach { update ->
            onArrayItemsReplaced(
                applicationId = ApplicationId(applicationId),
                rowId = RowId(rowId),
                tableId = TableId(tableId),
                update = update
            )
        }
        // Rich text updates run after all array operations and before any async cell metadata
        // changes.
        handleRichTextRelatedUpdates(
            applicationId = ApplicationId(applicationId),
            rowId = RowId(rowId),
            tableId = TableId(tableId),
            rowUpdates = rowPayload,
            didOriginateFromOwnClient = isFromOwnClient,
        )
        // Async metadata handlers take no table id, only application and row ids.
        rowPayload.updateAsyncCellMetadata.forEach { medaData ->
            updateAsyncCellMetaData(
                applicationId = ApplicationId(applicationId),
                rowId = RowId(rowId),
                update = medaData,
                isFromOwnClient = isFromOwnClient
            )
        }
        // Metadata removals are handled after all metadata updates in the same payload.
        rowPayload.destroyAsyncCellMetadata.forEach { medaData ->
            removeAsyncCellMetaData(
                applicationId = ApplicationId(applicationId),
                rowId = RowId(rowId),
                update = medaData,
                isFromOwnClient = isFromOwnClient
            )
        }
    }

    /**
     * This path is not suspending; it checks the repository first and returns early when no row is
     * found, so deleteRow is only reached for a row that getRowOrNull returned.
     */
    override fun onRowDestroyed(applicationId: String, rowId: String) {
        rowRepository.getRowOrNull(applicationId, rowId) ?: return
        // The lookup takes the application id as a string, while deleteRow takes it wrapped in
        // ApplicationId; the row id stays a plain string in both calls.
        rowRepository.deleteRow(ApplicationId(applicationId), rowId)
    }

    /**
     * Forwards the rich text update events of a row payload to the rich text delegate.
     */
    private suspend fun handleRichTextRelatedUpdates(
        applicationId: ApplicationId,
        rowId: RowId,
        tableId: TableId,
        rowUpdates: ApiRowUpdates,
        didOriginateFromOwnClient: Boolean
    ) {
        // Operation-based rich text updates pass on whether the change came from this client.
        rowUpdates.updateRichTextCellByApplyingOperation.forEach { connection ->
            onRichTextCellUpdatedByApplyingOperation(
                applicationId = applicationId,
                tableId = tableId,
                rowId = rowId,
                richTextOperation = connection,
                isOriginatedFromOwnClient = didOriginateFromOwnClient
            )
        }
        // Two-way synced rich text values are applied without the own-client flag.
        rowUpdates.updateTwoWaySyncedRichTextCellByApplyingValue.forEach { connection ->
            onTwoWaySyncedRichTextCellUpdatedByApplyingValue(
                applicationId = applicationId,
                tableId = tableId,
                rowId = rowId,
                richTextOperation = connection
            )
        }
        // Setting a whole rich text value runs last among the rich text lists, after operations
        // and synced values.
        rowUpdates.setRichTextCellValue.forEach { connection ->
            onRichTextCellValueSet(
                applicationId = applicationId,
                tableId = tableId,
                rowId = rowId,
                richTextOperation = connection,
                isOriginatedFromOwnClient = didOriginateFromOwnClient
            )
        }
    }
}
