/*
 * Acts on the Edit and Delete choices from the comment options sheet. Assigning the view registers
 * this presenter as the sheet's listener. setCommentData then stores the ids and the edit
 * callback, clears earlier subscriptions and starts resolving the attachment source. Edit runs the
 * stored callback. Delete, inside withResolvedSource, takes the row and table ids from the source,
 * asks the comments manager to delete the comment, and then dismisses the sheet. Closing the sheet
 * reaches onDismiss, which runs onDetach to reset the attachment id, subscriptions and resolved
 * source.
 */
package com.telsavik.airtable.activity.detail.attachment.comments.options

import com.telsavik.airtable.activity.detail.attachment.comments.AttachmentCommentsManager
import com.telsavik.airtable.activity.detail.attachment.lookup.AttachmentSourceManager
import com.telsavik.airtable.activity.detail.attachment.lookup.WithAttachmentSourcePresenter
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.CommentId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.dependencytools.qualifiers.MainThreadScheduler
import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class AttachmentCommentOptionsPresenterImpl @Inject constructor(
    private val attachmentCommentsManager: AttachmentCommentsManager,
    @MainThreadScheduler mainThreadScheduler: Scheduler,
    genericHttpErrorPublisher: GenericHttpErrorPublisher,
    attachmentSourceManager: AttachmentSourceManager,
) : WithAttachmentSourcePresenter(
	mainThreadScheduler = mainThreadScheduler,
	genericHttpErrorPublisher = genericHttpErrorPublisher,
	attachmentSourceManager = attachmentSourceManager
), AttachmentCommentOptionsPresenter, AttachmentCommentOptionsBottomSheet.ActionsListener {
	override var view: AttachmentCommentOptionsContract? = null
		set(value) {
			// Only the concrete bottom sheet is wired as a source of callbacks; any other contract
			// implementation never forwards taps here.
			field = value
			(field as? AttachmentCommentOptionsBottomSheet)?.actionsListener = this
		}

	private var applicationId: String = ""
	private var commentId: CommentId = CommentId.Empty
	private var attachmentId: String = ""
	/**
	 * Stays a no-op until setCommentData replaces it, so an edit tap before that does nothing
	 * here.
	 */
	private var onEditComment: () -> Unit = {}

	override val disposable: CompositeDisposable = CompositeDisposable()

	override fun onAttach(view: AttachmentCommentOptionsContract) {
		super.onAttach(view)
	}

	override fun setCommentData(
		applicationId: String,
		unresolvedSource: AttachmentSourceManager.AttachmentSource,
		commentId: CommentId,
		attachmentId: String,
		onEditComment: () -> Unit,
	) {
		this.applicationId = applicationId
		this.commentId = commentId
		this.attachmentId = attachmentId
		this.onEditComment = onEditComment
		// Disposes whatever the composite still holds from an earlier call before resolving the
		// new source.
		this.disposable.clear()
		this.setupResolvedSource(applicationId, attachmentId, unresolvedSource)
	}

	override fun onEdit() {
		onEditComment()
	}

	override fun onDelete() {
		// Dismissing the sheet here triggers its onDismiss, which calls this presenter's onDismiss
		// and so onDetach.
		withResolvedSource { source ->
			attachmentCommentsManager.deleteCommentFromUser(
				applicationId = applicationId,
				rowId = source.rowId,
				tableId = source.tableId,
				commentId = commentId.value,
			)
			(view as? AttachmentCommentOptionsBottomSheet)?.dismiss()
		}
	}

	override fun onDismiss() {
		// Treats closing the sheet as detaching, so cleanup runs on every dismissal of the sheet.
		onDetach()
	}

	override fun onDetach() {
		super.onDetach()
		// Only the attachment id is reset; applicationId, commentId and the edit callback keep
		// their values until the next setCommentData.
		attachmentId = ""
		this.disposable.clear()
		this.clearResolvedSource()
	}
}
