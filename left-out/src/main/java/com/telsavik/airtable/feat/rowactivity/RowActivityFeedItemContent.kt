/*
 * Draws one feed entry chosen by index: invoke fetches that position's view state from items and
 * passes it to RowActivityItemView, together with the shared screen callbacks and the five comment
 * handlers held by this object.
 */
package com.telsavik.airtable.feat.rowactivity

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.telsavik.airtable.core.lib.basevalues.CommentId
import com.telsavik.airtable.model.lib.rowactivity.Emoji

private class RowActivityFeedItemContent(
	private val items: List<RowActivityItemViewState>,
	private val callbacks: RowActivityScreenCallbacks,
	private val onReplyInfoClick: (CommentId) -> Unit,
	private val onCommentLongClick: (CommentId) -> Unit,
	private val onOpenReactionEmojiPicker: (CommentId) -> Unit,
	private val onAddReaction: (CommentId, Emoji) -> Unit,
	private val onRemoveReaction: (CommentId, Emoji) -> Unit,
) {

	/**
	 * The index must fall within 0 until items.size, or the list lookup throws
	 * IndexOutOfBoundsException.
	 */
	@Composable
	operator fun invoke(scope: LazyItemScope, index: Int) {
		RowActivityItemView(
			viewState = items[index],
			callbacks = callbacks,
			onReplyInfoClick = onReplyInfoClick,
			onCommentLongClick = onCommentLongClick,
			onOpenReactionEmojiPicker = onOpenReactionEmojiPicker,
			onAddReaction = onAddReaction,
			onRemoveReaction = onRemoveReaction,
		)
	}
}
