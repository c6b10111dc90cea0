/*
 * Remembers the first visible item index and its scroll offset between compositions:
 * createLazyListState seeds rememberLazyListState from the saved pair, and on disposal the live
 * position is saved back, so a list rebuilt with the same plugin reopens at the same item.
 */
package com.telsavik.airtable.interfaces.viewmodel

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect

class DefaultLazyListPositionSaverPlugin: LazyListPositionSaverDelegate {
    /**
     * Both values start at 0, so the first list opens at the top.
     */
    private var savedFirstVisibleItemIndex = 0
    private var savedFirstVisibleItemOffset = 0
    override fun saveLazyListState(firstVisibleItemIndex: Int, firstVisibleItemOffset: Int) {
        this.savedFirstVisibleItemIndex = firstVisibleItemIndex
        this.savedFirstVisibleItemOffset = firstVisibleItemOffset
    }

    @Composable
    override fun createLazyListState(): LazyListState {
        val state = rememberLazyListState(savedFirstVisibleItemIndex, savedFirstVisibleItemOffset)
        DisposableEffect(Unit) {
            onDispose { saveLazyListState(state.firstVisibleItemIndex, state.firstVisibleItemScrollOffset) }
        }
        return state
    }
}
