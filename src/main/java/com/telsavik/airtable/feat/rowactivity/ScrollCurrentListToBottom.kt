package com.telsavik.airtable.feat.rowactivity

import androidx.compose.foundation.lazy.LazyListState

/**
 * Animates rather than jumps, so this suspends until the scroll finishes or the coroutine is
 * cancelled.
 */
private suspend fun scrollCurrentListToBottom(currentScrollState: LazyListState) {
	// Item 0 is the bottom of the list.
	currentScrollState.animateScrollToItem(0)
}
