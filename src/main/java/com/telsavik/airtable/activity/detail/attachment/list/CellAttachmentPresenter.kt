package com.telsavik.airtable.activity.detail.attachment.list

import com.telsavik.airtable.android.core.lib.ui.Presenter
import com.telsavik.airtable.model.lib.api.Attachment
import com.telsavik.airtable.model.lib.api.CommentCounts
import com.telsavik.airtable.model.lib.attachments.CellContext
import com.telsavik.airtable.usersession.OnCellValueSetCallback

/**
 * Drives a CellAttachmentContract for one cell identified by cellContext.
 */
interface CellAttachmentPresenter : Presenter<CellAttachmentContract> {
    /** Cell context with metadata required to uniquely identify a cell */
    val cellContext: CellContext?

    /**
     * Initialize presenter with metadata and callback
     */
    fun initialize(
        view: CellAttachmentContract,
        tableId: String,
        rowId: String,
        columnId: String,
        callback: OnCellValueSetCallback?,
        onPendingAttachmentsChanged: () -> Unit,
    )

    /** Updates attachments. */
    fun updateAttachments(attachments: List<Attachment>?)

    /**
     * Sets whether drag to re-order actions are allowed.
     */
    fun setCanReorder(canReorder: Boolean)

    /** Updates comment counts of the attachments */
    fun updateAttachmentCounts(attachmentCommentCounts: Map<String, CommentCounts>)
}
