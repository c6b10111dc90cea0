/*
 * Declares the comment options presenter, whose single call supplies the application, comment and
 * attachment ids, an unresolved attachment source and an edit callback.
 */
package com.telsavik.airtable.activity.detail.attachment.comments.options

import com.telsavik.airtable.activity.detail.attachment.lookup.AttachmentSourceManager
import com.telsavik.airtable.android.core.lib.ui.Presenter
import com.telsavik.airtable.core.lib.basevalues.CommentId

interface AttachmentCommentOptionsPresenter : Presenter<AttachmentCommentOptionsContract> {
	fun setCommentData(
		applicationId: String,
		unresolvedSource: AttachmentSourceManager.AttachmentSource,
		commentId: CommentId,
		attachmentId: String,
		onEditComment: () -> Unit,
	)
}
