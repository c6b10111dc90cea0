/*
 * Lets callers that still hold raw string ids use the typed setCommentInfo: table and row strings
 * go through assertModelIdType, while cellLevel and commentId pass through unchanged.
 */
package com.telsavik.airtable.component.view.comment

import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.model.lib.api.CommentCellLevel

@Deprecated(
    message = "Pass down typed ids instead.",
    replaceWith = ReplaceWith("setCommentInfo(tableId, rowId, cellLevel, commentId)"),
)
fun RecordCommentPresenter.setCommentInfo(tableId: String, rowId: String, cellLevel: CommentCellLevel?, commentId: String? = null) =
    setCommentInfo(assertModelIdType<TableId>(tableId), assertModelIdType<RowId>(rowId), cellLevel, commentId)
