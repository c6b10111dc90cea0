@file:JvmName("LazyGridItemProviderKt")

@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
package com.telsavik.airtable.common.ui.compose.lazygrid

import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Rect

@Composable
fun rememberItemProvider(
    content: LazyGridScope.() -> Unit
): LazyGridItemProvider {
    val scope = LazyGridScopeImpl().apply(content)
    return LazyGridItemProvider(
        intervals = scope.intervals,
    )
}

/**
 * Overlap is strict: an item only touching the viewport edge counts as not visible.
 */
internal fun LazyGridItem.overlaps(other: Rect): Boolean {
    // If locked both vertically and horizontally,
    // then this item will always be visible
    if (lockVertically && lockHorizontally) {
        return true
    }

    // MatchParent sizes resolve against the viewport, not the content size.
    val resolvedWidth = width.resolve(parentSize = other.width)
    val resolvedHeight = height.resolve(parentSize = other.height)

    return when {
        // A horizontally locked item never scrolls sideways, so only its vertical range decides
        // visibility.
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
    return (right > other.left) && (x < other.right)
}

private fun LazyGridItem.overlapsVertically(height: Float, other: Rect): Boolean {
    val bottom = y + height
    return (bottom > other.top) && (y < other.bottom)
}

/**
 * Locked axes ignore scrolling, so the item stays at its own coordinate plus padding on that axis.
 */
internal fun LazyGridItem.translate(
    translateX: Float,
    translateY: Float,
    contentPadding: Rect,
    viewport: Rect
): Rect {
    val x = if (lockHorizontally) 0f else translateX
    val y = if (lockVertically) 0f else translateY
    // Example: item x 300, scroll 100, left padding 16 gives a left edge of 216.
    val translatedLeft = this.x - x + contentPadding.left
    val translatedTop = this.y - y + contentPadding.top
    // Fractions here use the viewport minus padding, unlike in overlaps, which uses the full
    // viewport.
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
