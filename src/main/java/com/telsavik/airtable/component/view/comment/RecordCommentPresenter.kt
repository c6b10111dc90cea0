/*
 * Declares the presenter for a record comment input, through which callers set the table, row,
 * optional cell level and optional comment id that the next submission targets.
 */
package com.telsavik.airtable.component.view.comment

import com.telsavik.airtable.android.core.lib.ui.Presenter
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.model.lib.api.CommentCellLevel

interface RecordCommentPresenter: Presenter<RecordCommentView> {
    fun setCommentInfo(
        tableId: TableId,
        rowId: RowId,
        cellLevel: CommentCellLevel?,
        commentId: String? = null,
    )
}
