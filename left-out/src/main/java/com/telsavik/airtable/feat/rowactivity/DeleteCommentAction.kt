/*
 * Adapts a one-argument CommentId callback by forwarding each call to the view model's
 * deleteComment.
 */
package com.telsavik.airtable.feat.rowactivity

import com.telsavik.airtable.core.lib.basevalues.CommentId

/**
 * Deletes the specified comment.
 */
internal class DeleteCommentAction(
    private val viewModel: RowActivityScreenViewModel,
) : (CommentId) -> Unit {
    override fun invoke(commentId: CommentId) {
        viewModel.deleteComment(commentId)
    }
}
