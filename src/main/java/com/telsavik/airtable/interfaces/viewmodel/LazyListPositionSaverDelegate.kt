/*
 * Contract for creating list scroll state and recording the item index and offset to restore it.
 */
package com.telsavik.airtable.interfaces.viewmodel

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable

interface LazyListPositionSaverDelegate {
    fun saveLazyListState(firstVisibleItemIndex: Int, firstVisibleItemOffset: Int)

    @Composable
    fun createLazyListState(): LazyListState
}
