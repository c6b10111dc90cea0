/*
 * Records each items() call from the grid-building DSL as one interval holding its key, content
 * type, layout and item lambdas, so a flat item index can later be resolved through intervals. The
 * opt-in covers the experimental foundation interval-list types.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package com.telsavik.airtable.common.ui.compose.lazygrid

import androidx.compose.foundation.lazy.layout.IntervalList
import androidx.compose.foundation.lazy.layout.MutableIntervalList
import androidx.compose.runtime.Composable

/**
 * Implementation of [LazyGridScope] which stores all lambdas passed to [items] in a sparse list
 * [intervals].
 */
class LazyGridScopeImpl : LazyGridScope {
    private val mutableIntervals = MutableIntervalList<LazyGridItemContent>()
    /**
     * Read-only view of the same list, so consumers cannot add intervals.
     */
    val intervals: IntervalList<LazyGridItemContent> = mutableIntervals

    override fun items(
        count: Int,
        layoutInfo: (Int) -> LazyGridItem,
        key: ((index: Int) -> Any?)?,
        contentType: (index: Int) -> Any?,
        itemContent: @Composable (Int) -> Unit
    ) {
        // Appends after earlier intervals: items(3) then items(2) covers indices 0–2, then 3–4.
        mutableIntervals.addInterval(
            size = count,
            LazyGridItemContent(
                key = key,
                contentType = contentType,
                layoutInfo = layoutInfo,
                item = itemContent,
            ),
        )
    }
}
