package com.telsavik.http.models.realtime

import com.telsavik.http.models.ApiRowComment
import com.telsavik.http.models.ApiRowUpdateCreateComment
import com.telsavik.http.models.serializer.ApiRowUpdateCreateCommentSerializer
import kotlinx.serialization.Serializable

/**
 * A collection of all updates that we need to apply to rows in a single update.
 * Every field is optional and defaults to an empty list when there are no updates of that type.
 *
 * @property updatePrimitiveCell Provide a new value for primitive cell
 * @property updateAsyncCellMetadata Provide updated metadata of an async cell
 * @property destroyAsyncCellMetadata Remove the metadata of an async cell
 */
@Serializable
data class ApiRowUpdates(
    val createRowComment: List<@Serializable(with = ApiRowUpdateCreateCommentSerializer::class) ApiRowUpdateCreateComment> = listOf(),
    val updateRowComment: List<ApiRowComment> = listOf(),
    val destroyRowComment: List<ApiRowUpdateDestroyComment> = listOf(),
    val updatePrimitiveCell: List<ApiRowUpdatePrimitiveCell> = listOf(),
    val updateAsyncCellMetadata: List<ApiRowUpdateAsyncCellMedaData> = listOf(),
    val destroyAsyncCellMetadata: List<ApiRowDestroyAsyncCellMedaData> = listOf(),
    val updateLookupCell: List<ApiRowUpdateLookupCell> = listOf(),
    val addItemToArrayTypeCell: List<ApiRowUpdateAddItemToArrayTypeCell> = listOf(),
    val removeItemFromArrayTypeCell: List<ApiRowUpdateRemoveItemFromArrayTypeCell> = listOf(),
    val removeItemByIdFromArrayTypeCell: List<ApiRowUpdateRemoveItemByIdFromArrayTypeCell> = listOf(),
    val moveItemInArrayTypeCell: List<ApiRowUpdateMoveItemInArrayTypeCell> = listOf(),
    val moveItemByIdInArrayTypeCell: List<ApiRowUpdateMoveItemByIdInArrayTypeCell> = listOf(),
    val updateItemInArrayTypeCell: List<ApiRowUpdateItemInArrayTypeCell> = listOf(),
    val replaceArrayTypeCellWithItems: List<ApiRowReplaceItemsInArrayTypeCell> = listOf(),
    val updateRichTextCellByApplyingOperation: List<ApiRowUpdateRichTextCellByApplyingOperation> = listOf(),
    val updateTwoWaySyncedRichTextCellByApplyingValue: List<ApiRowUpdateTwoWaySyncedRichTextCellByApplyingValue> = listOf(),
    val setRichTextCellValue: List<ApiRowUpdateSetRichTextCellValue> = listOf(),
)
