/*
 * Turns the intervals collected by a LazyGridScope into a LazyLayoutItemProvider and decides which
 * items are visible. At construction it resolves each item's layout once into a map keyed by
 * global index, then folds those into the total content size. getItems builds a viewport rectangle
 * from the scroll translation and padding, keeps the items that overlap it on their unlocked axes,
 * and converts each one to an on-screen Rect. Key, content type and composable lookups all pass
 * through withLocalIntervalIndex, which maps a global index to its interval and local offset.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package com.telsavik.airtable.common.ui.compose.lazygrid

import androidx.compose.foundation.lazy.layout.IntervalList
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.getDefaultLazyLayoutKey
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import kotlin.math.max

class LazyGridItemProvider(
    private val intervals: IntervalList<LazyGridItemContent>
) : LazyLayoutItemProvider {

    /**
     * Fixed at construction from intervals.size, so later changes to the interval list are not
     * reflected.
     */
    override val itemCount: Int = intervals.size

    /**
     * Keys are global indices while layoutInfo receives the local index. For example, an interval
     * starting at 10 with three items asks layoutInfo for 0, 1 and 2 and stores the results under
     * 10, 11 and 12.
     */
    val items = intervals.mapAll { index, localIntervalIndex, item ->
        index to item.layoutInfo(localIntervalIndex)
    }.toMap()

    /**
     * Starts from Size.Zero, so an empty grid has zero size. MatchParent dimensions resolve with
     * parentSize 0 here, so they add nothing beyond their x or y. An item at x=100 with width
     * Absolute(50) pushes the width to at least 150.
     */
    val size = items.entries.fold(Size.Zero) { accumulator, (_, item) ->
        Size(
            width = max(
                a = accumulator.width,
                b = item.x + item.width.resolve(),
            ),
            height = max(
                a = accumulator.height,
                b = item.y + item.height.resolve(),
            ),
        )
    }

    override fun getContentType(index: Int): Any? {
        return withLocalIntervalIndex(index) { localIntervalIndex, content ->
            content.contentType(localIntervalIndex)
        }
    }

    @Composable
    override fun Item(index: Int, key: Any) {
        withLocalIntervalIndex(index) { localIntervalIndex, content ->
            content.item.invoke(localIntervalIndex)
        }
    }

    override fun getKey(index: Int): Any {
        // If there is no key callback, or it returns null, falls back to the default lazy layout
        // key for the global index.
        return withLocalIntervalIndex(index) { localIntervalIndex, content ->
            content.key?.invoke(localIntervalIndex)
        } ?: getDefaultLazyLayoutKey(index)
    }

    fun getItems(
        translateX: Float,
        translateY: Float,
        contentPadding: Rect,
        size: Size
    ): Map<Int, Rect> {
        // The visible area in content coordinates: the scroll offset shifted back by the leading
        // padding, extended by the given size. With translateX=300, left padding 16 and width 400,
        // this gives left 284 and right 684.
        val gridRect = Rect(
            left = translateX - contentPadding.left,
            top = translateY - contentPadding.top,
            right = translateX - contentPadding.left + size.width,
            bottom = translateY - contentPadding.top + size.height,
        )
        // Only overlapping items survive the filter. They keep their global index as key, with
        // Rects in viewport coordinates.
        return items
            .filter {
                it.value.overlaps(gridRect)
            }
            .mapValues { (index, item) ->
                item.translate(
                    translateX = translateX,
                    translateY = translateY,
                    contentPadding = contentPadding,
                    viewport = gridRect
                )
            }
    }

    /**
     * Calls the specified block with the localIntervalIndex and content corresponding to the specified index.
     */
    private inline fun <T> withLocalIntervalIndex(
        index: Int,
        block: (Int, LazyGridItemContent) -> T
    ): T {
        // Subtracting the interval's startIndex gives the local index that the content callbacks
        // expect.
        val interval = intervals.get(index)
        return block(index - interval.startIndex, interval.value)
    }

    /**
     * Allows to map each index of the [IntervalList] to some value. The iteration is done in order.
     */
    private fun <T : Any, R> IntervalList<T>.mapAll(block: (index: Int, localIntervalIndex: Int, content: T) -> R): List<R> {
        // Emits one result per item across all intervals, in ascending global order, so the list
        // length equals the sum of the interval sizes.
        return buildList {
            this@mapAll.forEach {
                val size = it.size
                repeat(size) { localIntervalIndex ->
                    block(it.startIndex + localIntervalIndex, localIntervalIndex, it.value)
                        .let(::add)
                }
            }
        }
    }
}

@Composable
fun rememberItemProvider(
    content: LazyGridScope.() -> Unit
): LazyGridItemProvider {
    // Runs the DSL content against a fresh scope to collect its intervals, then hands them to the
    // provider.
    val scope = LazyGridScopeImpl().apply(content)
    return LazyGridItemProvider(
        intervals = scope.intervals,
    )
}

/**
 * A locked axis counts as always overlapping, so only unlocked axes are tested against the
 * viewport. MatchParent sizes resolve here against the full viewport width and height, while
 * translate resolves them against the size minus padding.
 */
internal fun LazyGridItem.overlaps(other: Rect): Boolean {
    // If locked both vertically and horizontally,
    // then this item will always be visible
    if (lockVertically && lockHorizontally) {
        return true
    }

    val resolvedWidth = width.resolve(parentSize = other.width)
    val resolvedHeight = height.resolve(parentSize = other.height)

    return when {
        lockHorizontally -> {
            overlapsVertically(height = resolvedHeight, other = other)
        }
        lockVertically -> {
            overlapsHorizontally(width = resolvedWidth, other = other)
        }
        else -> {
            overlapsHorizontally(width = resolvedWidth, other = other)
                    && overlapsVertically(height = resolvedHeight, other = other)
        }
    }
}

private fun LazyGridItem.overlapsHorizontally(width: Float, other: Rect): Boolean {
    val right = x + width
    // The comparisons are strict, so an edge that only touches the viewport does not count. With
    // x=0 and width 284 against left 284, the result is false.
    return (right > other.left) && (x < other.right)
}

private fun LazyGridItem.overlapsVertically(height: Float, other: Rect): Boolean {
    val bottom = y + height
    return (bottom > other.top) && (y < other.bottom)
}

internal fun LazyGridItem.translate(
    translateX: Float,
    translateY: Float,
    contentPadding: Rect,
    viewport: Rect
): Rect {
    // A locked axis ignores the scroll translation, so the item stays at its content position plus
    // padding. With x=100, translateX=300 and left padding 16, the left edge is -184 when unlocked
    // and 116 when locked horizontally.
    val x = if (lockHorizontally) 0f else translateX
    val y = if (lockVertically) 0f else translateY
    val translatedLeft = this.x - x + contentPadding.left
    val translatedTop = this.y - y + contentPadding.top
    // MatchParent fractions resolve against the viewport reduced by the padding on both sides.
    val translatedWidth = width.resolve(
        parentSize = viewport.width - contentPadding.left - contentPadding.right
    )
    val translatedHeight = height.resolve(
        parentSize = viewport.height - contentPadding.top - contentPadding.bottom
    )
    return Rect(
        left = translatedLeft,
        top = translatedTop,
        right = translatedLeft + translatedWidth,
        bottom = translatedTop + translatedHeight
    )
}
