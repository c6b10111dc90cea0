package com.telsavik.airtable.feat.rowactivity

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.telsavik.airtable.core.lib.basevalues.CommentId
import com.telsavik.airtable.model.lib.rowactivity.Emoji

// Scrolls to the newest item when it changes, but only if the previous newest item was the
// first visible one.
@Composable
private fun AutoScrollToBottomEffect(
    state: LazyListState,
    list: List<RowActivityItemViewState>,
) {
    val lastItemKeyState = remember { mutableStateOf<String?>(null) }
    // Index 0 holds the newest item, so "bottom" is item 0, which suggests a reversed layout.
    val itemKey = list.firstOrNull()?.itemKey
    val lastItemKey by lastItemKeyState
    // Computed once per new key, before lastItemKeyState is overwritten below, so it compares the
    // previous newest key with the top visible item. Example: keys "a" then "b"; if "a" was at the
    // top when "b" arrives, the list scrolls.
    val shouldScrollToBottom = remember(itemKey) {
        lastItemKey == state.layoutInfo.visibleItemsInfo.firstOrNull()?.key
    }

    // Keyed on itemKey so the scroll runs once per newest-item change, not on every recomposition.
    LaunchedEffect(itemKey) {
        if (shouldScrollToBottom) {
            state.animateScrollToItem(0)
        }
    }

    // Written on every composition after the check above, so the next key change compares against
    // this key. Reading state here does not trigger recomposition, since only .value is set.
    lastItemKeyState.value = itemKey
}

@Composable
fun RowActivityItemView(
    state: RowActivityItemViewState,
    callbacks: RowActivityScreenCallbacks,
    onCommentIdClick: (CommentId) -> Unit,
    onCommentUpdate: (CommentViewState) -> Unit,
    onCommentIdDelete: (CommentId) -> Unit,
    onEmojiAdd: (CommentId, Emoji) -> Unit,
    onEmojiRemove: (CommentId, Emoji) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Exhaustive over the two item kinds; a new RowActivityItemViewState subtype needs a branch
    // here.
    when (state) {
        is CommentViewState -> CommentView(
            state = state,
            callbacks = callbacks,
            onCommentIdClick = onCommentIdClick,
            onCommentUpdate = onCommentUpdate,
            onCommentIdDelete = onCommentIdDelete,
            onEmojiAdd = onEmojiAdd,
            onEmojiRemove = onEmojiRemove,
            modifier = modifier,
        )

        is DeletedRowCommentViewState -> DeletedCommentView(
            state = state,
            callbacks = callbacks,
            onCommentIdClick = onCommentIdClick,
            modifier = modifier,
        )
    }
}
