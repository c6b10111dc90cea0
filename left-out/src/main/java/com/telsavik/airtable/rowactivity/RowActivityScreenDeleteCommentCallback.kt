/*
 * Wraps the view model's deleteComment as a (CommentId) -> Unit callback, forwarding each id
 * unchanged.
 */
package com.telsavik.airtable.rowactivity

import com.telsavik.airtable.core.lib.basevalues.CommentId

private class RowActivityScreenDeleteCommentCallback(
    private val viewModel: RowActivityScreenViewModel,
) : (CommentId) -> Unit {
  override operator fun invoke(commentId: CommentId) =
    viewModel.deleteComment(commentId)
}
