/*
 * Activity item for a deleted comment, with optional replies and attachment.
 */
package com.telsavik.airtable.rowactivity

data class DeletedRowCommentViewState(
    override val itemKey: String,
    val repliesViewState: RepliesViewState?,
    val attachmentViewState: AttachmentViewState?,
) : RowActivityItemViewState
