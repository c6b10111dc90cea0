/*
 * Fixes one comment id next to the add-reaction handler, so a callback given only the chosen emoji
 * adds it as a reaction on that comment.
 */
package com.telsavik.airtable.feat.rowactivity

import com.telsavik.airtable.core.lib.basevalues.CommentId
import com.telsavik.airtable.model.lib.rowactivity.Emoji

private class LoadedScreenReactionEmojiPicked(
	private val onAddReaction: (CommentId, Emoji) -> Unit,
	private val commentId: CommentId,
) : (Emoji) -> Unit {
	override fun invoke(emoji: Emoji) = onAddReaction(commentId, emoji)
}
