/*
 * Shows the feed entry at items[index] through RowActivityItemView, passing on the screen
 * callbacks and both comment handlers and tagging its modifier for Sentry.
 */
package com.telsavik.airtable.rowactivity

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.telsavik.airtable.core.lib.basevalues.CommentId
import io.sentry.compose.SentryModifier.sentryTag

/**
 * Callable only inside a LazyItemScope, though the body never uses the scope; an index outside
 * items throws.
 */
context(scope: LazyItemScope)
@Composable
private fun RowActivityFeedItem(
  items: List<RowActivityItemViewState>,
  index: Int,
  callbacks: RowActivityScreenCallbacks,
  onReplyInfoClick: (CommentId) -> Unit,
  onCommentLongClick: (CommentId) -> Unit,
) {
  RowActivityItemView(
    viewState = items[index],
    callbacks = callbacks,
    onReplyInfoClick = onReplyInfoClick,
    onCommentLongClick = onCommentLongClick,
    modifier = Modifier.sentryTag("<anonymous>"),
  )
}
