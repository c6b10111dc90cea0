package com.telsavik.airtable.feat.rowactivity

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.telsavik.airtable.common.ui.compose.theme.Spacing
import com.telsavik.airtable.core.lib.basevalues.CommentId
import com.telsavik.airtable.model.lib.rowactivity.Emoji

@Composable
private fun RowActivityFeedSwitcher(
    state: RowActivityScreenViewState,
    rootFeedLazyListState: LazyListState,
    commentThreadLazyListState: LazyListState,
    callbacks: RowActivityScreenCallbacks,
    onReplyInfoClick: (CommentId) -> Unit,
    onCommentLongClick: (CommentViewState) -> Unit,
    onOpenReactionEmojiPicker: (CommentId) -> Unit,
    onAddReaction: (CommentId, Emoji) -> Unit,
    onRemoveReaction: (CommentId, Emoji) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Slides between the root feed and a reply thread depending on whether a thread is open.
    AnimatedContent(
        targetState = state,
        modifier = modifier,
        transitionSpec = remember {
            {
                // Returning to the root feed mirrors the slide: content enters from the left and
                // the thread exits to the right.
                if (targetState.repliesRootCommentId == null) {
                    slideInHorizontally { -it } togetherWith
                        slideOutHorizontally { it }
                } else {
                    // Opening a thread slides the new content in from the right edge while the old
                    // content exits to the left, so the thread reads as a step forward.
                    slideInHorizontally { it } togetherWith
                        slideOutHorizontally { -it }
                }
            }
        },
        label = "RowActivityFeedSwitcher",
        contentKey = remember { { it.repliesRootCommentId } },
    ) { targetState ->
        val feedState = if (targetState.repliesRootCommentId == null) {
            // Each feed keeps its own scroll state, so the root feed's position survives a visit
            // to a thread and back.
            rootFeedLazyListState
        } else {
            commentThreadLazyListState
        }

        RowActivityFeed(
            items = targetState.items,
            callbacks = callbacks,
            onReplyInfoClick = onReplyInfoClick,
            onCommentLongClick = onCommentLongClick,
            onOpenReactionEmojiPicker = onOpenReactionEmojiPicker,
            onAddReaction = onAddReaction,
            onRemoveReaction = onRemoveReaction,
            state = feedState,
            modifier = Modifier
                .fillMaxSize(),
        )
    }
}

@Composable
private fun RowActivityFeed(
    items: List<RowActivityItemViewState>,
    callbacks: RowActivityScreenCallbacks,
    onReplyInfoClick: (CommentId) -> Unit,
    onCommentLongClick: (CommentViewState) -> Unit,
    onOpenReactionEmojiPicker: (CommentId) -> Unit,
    onAddReaction: (CommentId, Emoji) -> Unit,
    onRemoveReaction: (CommentId, Emoji) -> Unit,
    state: LazyListState,
    modifier: Modifier = Modifier,
) {
    // With reverseLayout the first emitted item sits at the bottom, so the list is reversed to
    // keep the last item of the incoming order at the bottom and the first at the top.
    val reversed = items.asReversed()
    if (items.isEmpty()) {
        EmptyRowActivityFeed(modifier = modifier)
    } else {
        // Forces the LazyColumn to only be the minimum height it needs.
        LazyColumn(
            modifier = modifier
                .wrapContentHeight(Alignment.Top),
            contentPadding = PaddingValues(top = Spacing.large),
            state = state,
            reverseLayout = true,
        ) {
            // Stable item keys let the list keep positions and item state when entries are
            // inserted at the bottom.
            items(
                items = reversed,
                key = { it.itemKey },
            ) { item ->
                RowActivityFeedItem(
                    item = item,
                    callbacks = callbacks,
                    onReplyInfoClick = onReplyInfoClick,
                    onCommentLongClick = onCommentLongClick,
                    onOpenReactionEmojiPicker = onOpenReactionEmojiPicker,
                    onAddReaction = onAddReaction,
                    onRemoveReaction = onRemoveReaction,
                )
            }
        }
        // Receives the same reversed list that is rendered, and is only reached when there is at
        // least one item.
        AutoScrollToBottomEffect(state, reversed)
    }
}
