/*
 * Wraps the view model's openRepliesView as a (CommentId) -> Unit callback taking the root
 * comment's id.
 */
package com.telsavik.airtable.rowactivity

import com.telsavik.airtable.core.lib.basevalues.CommentId

private class RowActivityScreenOpenRepliesCallback(
  private val viewModel: RowActivityScreenViewModel,
) : (CommentId) -> Unit {
  override operator fun invoke(rootCommentId: CommentId) =
    viewModel.openRepliesView(rootCommentId)
}
