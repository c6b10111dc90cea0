/*
 * Declares one callback per kind of realtime cell update. Each callback receives the application,
 * table and row ids that locate the changed cell, along with the typed update object for that kind
 * of change. Most callbacks get only this cell location and update. Adding an item to an array
 * also passes the originating request info and whether the change came from this client. A
 * primitive cell change passes the own-client flag and whether it was an undo, redo or revert.
 */
package com.telsavik.airtable.realtime.changeshandler.changehandlerdelegate

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.http.models.realtime.ApiOriginatingCrudReqInfoForPushPayload
import com.telsavik.http.models.realtime.ApiRowReplaceItemsInArrayTypeCell
import com.telsavik.http.models.realtime.ApiRowUpdateAddItemToArrayTypeCell
import com.telsavik.http.models.realtime.ApiRowUpdateItemInArrayTypeCell
import com.telsavik.http.models.realtime.ApiRowUpdateLookupCell
import com.telsavik.http.models.realtime.ApiRowUpdateMoveItemByIdInArrayTypeCell
import com.telsavik.http.models.realtime.ApiRowUpdateMoveItemInArrayTypeCell
import com.telsavik.http.models.realtime.ApiRowUpdatePrimitiveCell
import com.telsavik.http.models.realtime.ApiRowUpdateRemoveItemByIdFromArrayTypeCell
import com.telsavik.http.models.realtime.ApiRowUpdateRemoveItemFromArrayTypeCell

interface CellValueChangeDelegate {
    /**
     * Takes the full replacement update for an array-type cell, not a single item.
     */
    fun onArrayItemsReplaced(
        applicationId: ApplicationId,
        tableId: TableId,
        rowId: RowId,
        update: ApiRowReplaceItemsInArrayTypeCell,
    )

    fun onItemMovedInArray(
        applicationId: ApplicationId,
        tableId: TableId,
        rowId: RowId,
        update: ApiRowUpdateMoveItemInArrayTypeCell,
    )

    /**
     * The ById variants take a separate update type from the plain move and remove callbacks, so
     * implementers must handle both forms.
     */
    fun onItemMovedInArrayById(
        applicationId: ApplicationId,
        tableId: TableId,
        rowId: RowId,
        update: ApiRowUpdateMoveItemByIdInArrayTypeCell,
    )

    fun onItemRemovedFromArray(
        applicationId: ApplicationId,
        tableId: TableId,
        rowId: RowId,
        update: ApiRowUpdateRemoveItemFromArrayTypeCell,
    )

    fun onItemRemovedFromArrayById(
        applicationId: ApplicationId,
        tableId: TableId,
        rowId: RowId,
        update: ApiRowUpdateRemoveItemByIdFromArrayTypeCell,
    )

    fun onItemUpdatedInArray(
        applicationId: ApplicationId,
        tableId: TableId,
        rowId: RowId,
        update: ApiRowUpdateItemInArrayTypeCell,
    )

    fun onLookupCellChanged(
        applicationId: ApplicationId,
        tableId: TableId,
        rowId: RowId,
        update: ApiRowUpdateLookupCell,
    )

    /**
     * Only this callback receives the originating request info together with the own-client flag.
     */
    fun onItemAddedToArray(
        applicationId: ApplicationId,
        tableId: TableId,
        rowId: RowId,
        update: ApiRowUpdateAddItemToArrayTypeCell,
        originatingCrudReqInfo: ApiOriginatingCrudReqInfoForPushPayload,
        isFromOwnClient: Boolean,
    )

    /**
     * The undo, redo or revert flag is passed only here, next to the own-client flag.
     */
    fun onPrimitiveCellChanged(
        applicationId: ApplicationId,
        tableId: TableId,
        rowId: RowId,
        update: ApiRowUpdatePrimitiveCell,
        isFromOwnClient: Boolean,
        isUndoOrRedoOrRevert: Boolean,
    )
}
