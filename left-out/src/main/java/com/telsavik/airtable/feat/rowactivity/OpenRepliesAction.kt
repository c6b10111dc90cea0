package com.telsavik.airtable.feat.rowactivity

import com.telsavik.airtable.core.lib.basevalues.CommentId

/**
 * Opens the replies view scoped to [CommentId] root.
 */
internal class OpenRepliesAction(
    private val viewModel: RowActivityScreenViewModel,
) : (CommentId) -> Unit {
    /**
     * Delegates directly; the view model owns the replies state and which root is open.
     */
    override fun invoke(rootCommentId: CommentId) {
        viewModel.openRepliesView(rootCommentId)
    }
}
