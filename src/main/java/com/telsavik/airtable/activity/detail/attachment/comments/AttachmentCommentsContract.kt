/*
 * Operations the comments presenter drives on the sheet: loading data, adding, updating and
 * deleting comments, showing the spinner, setting permissions and scrolling.
 */
package com.telsavik.airtable.activity.detail.attachment.comments

import com.telsavik.airtable.android.core.lib.ui.View
import com.telsavik.airtable.model.lib.api.AttachmentAnnotation
import com.telsavik.airtable.model.lib.api.CommentCellLevel

interface AttachmentCommentsContract : View {

    /**
     * annotationLabel and videoDurationMs default to null, so plain attachment comments can omit
     * them; onReplyToAnnotation runs when a row's annotation reply is tapped.
     */
    fun setData(
        applicationId: String,
        tableId: String,
        rowId: String,
        cellLevel: CommentCellLevel?,
        comments: List<RowCommentViewData>,
        currentUserId: String,
        annotationLabel: String? = null,
        videoDurationMs: Long? = null,
        onReplyToAnnotation: (AttachmentAnnotation) -> Unit,
    )

    fun addComment(comment: RowCommentViewData)

    fun updateComments(comments: Map<String, RowCommentViewData>)

    fun deleteComment(commentId: String)

    fun showLoadingSpinner()

    fun hideLoadingSpinner()

    fun updatePermissions(userCanComment: Boolean)

    fun scrollToBottom()
}
