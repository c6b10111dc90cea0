package com.telsavik.airtable.interfaces.viewmodel

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable

/** 
 * Interface to allow saving and restoring the scroll position of views.
 *
 * See [DefaultScrollPositionSaverPlugin] on how to use this interface.
 */
interface ScrollPositionSaverDelegate {
	/**
	 * Creates a [LazyListState] for a LazyColumn that automatically saves and restores
	 * the scroll position for the item.
	 *
	 * @return A LazyListState instance that will preserve the scroll position
	 */
	@Composable
	fun createLazyColumnState(): LazyListState

	/**
	 * Saves the given LazyColumn's current state for future restoration.
	 *
	 * @param firstVisibleItemIndex The index of the first visible item
	 * @param firstVisibleItemOffset The pixel offset of the first visible item
	 */
	public fun saveLazyColumnState(firstVisibleItemIndex: Int, firstVisibleItemOffset: Int)
}
