/*
 * Adapts a (CommentId, Emoji) callback by passing the comment and the emoji's string value to the
 * view model's addReaction.
 */
package com.telsavik.airtable.feat.rowactivity

import com.telsavik.airtable.core.lib.basevalues.CommentId
import com.telsavik.airtable.model.lib.rowactivity.Emoji

/**
 * Adds a reaction to the specified comment.
 */
internal class AddReactionAction(
    private val viewModel: RowActivityScreenViewModel,
) : (CommentId, Emoji) -> Unit {
    override fun invoke(commentId: CommentId, emoji: Emoji) {
        viewModel.addReaction(commentId, emoji.stringValue)
    }
}
