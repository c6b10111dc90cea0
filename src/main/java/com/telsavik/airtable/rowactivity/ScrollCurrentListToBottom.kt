package com.telsavik.airtable.rowactivity

import androidx.compose.foundation.lazy.LazyListState

// Scrolls the activity feed to position zero, the bottom-most spot
private suspend fun scrollCurrentListToBottom(currentListState: LazyListState) {
  // Index zero is the bottom because the feed list is laid out reversed.
  currentListState.animateScrollToItem(0)
}
