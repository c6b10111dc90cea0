package com.telsavik.airtable.feat.rowactivity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import com.telsavik.airtable.core.lib.basevalues.CommentId
import com.telsavik.airtable.model.lib.rowactivity.Emoji
import kotlinx.coroutines.launch

// Lays out the activity feed with the optional comment input field below it.
@Composable
private fun LoadedScreenContent(
  state: RowActivityScreenViewState,
  callbacks: RowActivityScreenCallbacks,
  onCommentSelected: (commentId: CommentId) -> Unit,
  onCommentViewState: (newState: CommentViewState) -> Unit,
  onInputSubmitted: (text: String) -> Unit,
  onCommentDismissed: (commentId: CommentId) -> Unit,
  onEmojiAdded: (commentId: CommentId, emoji: Emoji) -> Unit,
  onEmojiRemoved: (commentId: CommentId, emoji: Emoji) -> Unit,
  modifier: Modifier = Modifier,
) {
  val listState = rememberLazyListState()
  // The reply list state is reset whenever a different reply thread is opened.
  val replyListState = rememberSaveable(
    state.repliesRootCommentId,
    saver = LazyListState.Saver,
  ) { LazyListState() }
  val coroutineScope = rememberCoroutineScope()

  // Keyed on state so the lambda sees the current repliesRootCommentId and targets the list that
  // is actually showing.
  val scrollCurrentListToBottom = remember(state, listState, replyListState, coroutineScope) {
    {
      // A non-null repliesRootCommentId means the reply thread is open, so that list is scrolled
      // instead of the main feed.
      val currentListState = when {
        state.repliesRootCommentId == null -> listState
        else -> replyListState
      }
      // animateScrollToItem suspends, so it runs in the composition's scope, which is cancelled
      // when this content leaves the tree.
      coroutineScope.launch {
        // Scrolls to the last item; with an empty list the count is 0, so maxOf keeps the index at
        // 0 instead of -1.
        currentListState.animateScrollToItem(
          maxOf(0, currentListState.layoutInfo.totalItemsCount - 1)
        )
      }
    }
  }

  Column(
    modifier = modifier.fillMaxSize(),
    verticalArrangement = Arrangement.Top,
  ) {
    // Weight 1 lets the feed take all height left after the input field, keeping the field pinned
    // at the bottom.
    RowActivityFeedSwitcher(
      state = state,
      listState = listState,
      replyListState = replyListState,
      callbacks = callbacks,
      onCommentSelected = onCommentSelected,
      onCommentViewState = onCommentViewState,
      onCommentDismissed = onCommentDismissed,
      onEmojiAdded = onEmojiAdded,
      onEmojiRemoved = onEmojiRemoved,
      modifier = Modifier.weight(1f)
        .requestFocusOnTap(),
    )
    if (state.showInputField) {
      // After a send, the visible list scrolls to the bottom so the new comment comes into view.
      CommentInputView(
        applicationId = state.applicationId,
        pageBundleId = state.pageBundleId,
        onInputSend = { text ->
          onInputSubmitted(text)
          scrollCurrentListToBottom()
        },
      )
    }
  }
}
