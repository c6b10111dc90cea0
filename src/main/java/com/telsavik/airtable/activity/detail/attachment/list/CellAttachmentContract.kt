package com.telsavik.airtable.activity.detail.attachment.list

import com.telsavik.airtable.android.core.lib.ui.View
import com.telsavik.airtable.model.lib.api.Attachment
import com.telsavik.airtable.model.lib.api.CommentCounts
import com.telsavik.airtable.model.lib.attachments.CellContext
import com.telsavik.airtable.upload.PendingAttachment
import com.telsavik.airtable.usersession.OnCellValueSetCallback

/**
 * View side of the cell attachment list; the adapter applies these updates.
 */
interface CellAttachmentContract : View {
    /** Updates view with user data. */
    fun updateAttachments(attachments: List<Attachment>, pendingAttachments: List<PendingAttachment>)

    /**
     * Initialize view with metadata and callback
     */
    fun initialize(
        cellContext: CellContext,
        isReversed: Boolean,
        callback: OnCellValueSetCallback?,
    )

    /**
     * Updates upload status of the pending attachment
     */
    fun updateUploadStatus(attachmentId: String, percentUploaded: Double)

    /**
     * Controls whether drag to re-order actions are allowed.
     */
    fun updateCanReorder(canReorder: Boolean)

    /** Sets attachment comment counts */
    fun updateAttachmentCounts(attachmentCommentCounts: Map<String, CommentCounts>)
}
