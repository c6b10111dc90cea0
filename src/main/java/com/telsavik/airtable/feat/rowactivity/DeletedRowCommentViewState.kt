/*
 * Row activity item state for a deleted comment, with optional replies and attachment.
 */
package com.telsavik.airtable.feat.rowactivity

internal data class DeletedRowCommentViewState(
	override val itemKey: String,
	val repliesViewState: RepliesViewState?,
	val attachmentViewState: AttachmentViewState?,
) : RowActivityItemViewState
