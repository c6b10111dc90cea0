package com.telsavik.airtable.common.ui.compose.component.utils

import androidx.compose.foundation.lazy.LazyListState

/**
 * The scroll offset of the first item as a percentage of its size, see [calculateFirstItemOffsetPercentage].
 */
val LazyListState.firstItemOffsetPercentage: Float
    get() = calculateFirstItemOffsetPercentage(
        firstVisibleItemIndex,
        firstVisibleItemScrollOffset,
        layoutInfo.visibleItemsInfo.firstOrNull()?.size,
    )

/**
 * The scrollY position as a percentage of the size of the first item: a number from 0-1 (inclusive).
 *
 * When it hits 1, the first item is fully scrolled off-screen. If the size of the first item is
 * unknown or zero, this is 0.
 *
 * E.g.
 * - if this value is 0.5, and the size of the first item is 10px, then the very TOP 5px of the first item will be scrolled off-screen.
 * - if this value is 1.0, and the size of the first item is 10px, then the very TOP 10px of the first item will be scrolled off-screen.
 */
fun calculateFirstItemOffsetPercentage(
    firstVisibleItemIndex: Int,
    firstVisibleItemScrollOffset: Int,
    sizeOfFirstColumn: Int?,
): Float {
    // Cover the situation where scrollY is negative
    val scrollY = firstVisibleItemScrollOffset.coerceAtLeast(0).toFloat()
    // Guards against dividing by zero or an unmeasured first item, reporting no progress.
    if (sizeOfFirstColumn == null || sizeOfFirstColumn == 0) return 0f
    // Any index past 0 means the first item has already scrolled fully off-screen, so progress is
    // 1.
    val progress = when (firstVisibleItemIndex) {
        // E.g. 30px scrolled on a 120px item gives 0.25.
        0 -> scrollY / sizeOfFirstColumn.toFloat()
        else -> 1f
    }
    // don't permit values greater than 1
    return progress.coerceAtMost(1f)
}
