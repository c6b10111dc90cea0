package com.telsavik.airtable.interfaces.viewmodel

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect

/**
 * Holds states for scroll positions of scrollable components throughout the lifetime of this plugin.
 *
 * This plugin can only save and restore the scroll position of one LazyColumn.
 */
public class DefaultScrollPositionSaverPlugin : ScrollPositionSaverDelegate {
	/**
	 * One shared pair of fields, so a second LazyColumn would overwrite the first one's position.
	 */
	private var savedFirstVisibleItemIndex: Int = 0
	private var savedFirstVisibleItemOffset: Int = 0

	override fun saveLazyColumnState(firstVisibleItemIndex: Int, firstVisibleItemOffset: Int) {
		savedFirstVisibleItemIndex = firstVisibleItemIndex
		savedFirstVisibleItemOffset = firstVisibleItemOffset
	}

	@Composable
	override fun createLazyColumnState(): LazyListState {
		// Seeds the list from the last saved position; both values start at zero, so the first use
		// opens at the top.
		val lazyColumnState = androidx.compose.foundation.lazy.rememberLazyListState(
			initialFirstVisibleItemIndex = savedFirstVisibleItemIndex,
			initialFirstVisibleItemScrollOffset = savedFirstVisibleItemOffset,
		)
		// Keyed on Unit, so the effect runs once per composition entry; on dispose it records
		// where the user scrolled for the next createLazyColumnState call.
		DisposableEffect(Unit) {
			onDispose {
				saveLazyColumnState(
					firstVisibleItemIndex = lazyColumnState.firstVisibleItemIndex,
					firstVisibleItemOffset = lazyColumnState.firstVisibleItemScrollOffset,
				)
			}
		}
		return lazyColumnState
	}
}
