/*
 * Holds a two-axis scroll position for a custom lazy grid in a pair of Animatables, limited by
 * bounds that the grid reports on every measure pass. The grid must call updateBounds first: only
 * then do positionProvider and translate have values. The first call also applies the initial
 * offset from positionToOffset. Drag, fling, snap and animate all move the same two Animatables,
 * so the bounds set on them limit every path.
 */
package com.telsavik.airtable.common.ui.compose.lazygrid

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Scroll state of a [LazyGrid]: the content is translated on both axes, within the bounds that the grid
 * sets on each measure pass.
 *
 * @param positionToOffset gives the offset to show first, once the item positions are known.
 */
@Stable
class LazyGridState(
    private val positionToOffset: (LazyGridPositionProvider) -> Offset = { Offset.Zero },
) {
    internal val translateX = Animatable(0f)
    internal val translateY = Animatable(0f)

    // Null until the first updateBounds. Its null-ness is how updateBounds recognises the first
    // layout. Because it is snapshot state, readers of translate recompose when it changes.
    private var bounds: Rect? by mutableStateOf(null)

    /**
     * Provides the offsets of the items; set by the grid on its first measure pass.
     */
    lateinit var positionProvider: LazyGridPositionProvider
        // Only updateBounds assigns this. Reading it before the first measure throws
        // UninitializedPropertyAccessException.
        private set

    /**
     * The current translation and its maximum on each axis, or null before the grid was measured.
     */
    val translate: Translate?
        get() = bounds?.let { Translate(translateX.value, translateY.value, it.right, it.bottom) }

    internal fun updateBounds(
        positionProvider: LazyGridPositionProvider,
        bounds: Rect,
        size: Size,
        coroutineScope: CoroutineScope,
    ) {
        // Captured before bounds is assigned below; read afterwards it would always be false.
        val isFirstLayout = this.bounds == null
        this.positionProvider = positionProvider
        this.bounds = bounds
        // The Animatable bounds are set before the launched snap, so both snap branches are
        // clamped to the new range. For example, with a new bounds.right of 500 and a stored x of
        // 800, the re-snap lands x on 500.
        translateX.updateBounds(bounds.left, bounds.right)
        translateY.updateBounds(bounds.top, bounds.bottom)
        // Snapping suspends, so it runs in the scope the grid passes in rather than during
        // measurement.
        coroutineScope.launch {
            if (isFirstLayout) {
                val offset = positionToOffset(positionProvider)
                snapTo(offset.x, offset.y)
            } else {
                // Keeps the current position inside the new bounds.
                snapTo(translateX.value, translateY.value)
            }
        }
    }

    // The axes snap one after the other. Each snap clamps to the bounds set in updateBounds and
    // stops any animation still running on that axis.
    suspend fun snapTo(x: Float, y: Float) {
        translateX.snapTo(x)
        translateY.snapTo(y)
    }

    // Each axis animates in its own child coroutine, so this returns only when both have finished.
    // The target is coerced first so the animation ends at the bound rather than being stopped
    // there.
    suspend fun animateTo(offset: Offset) = coroutineScope {
        launch { translateX.animateTo(offset.x.coerceIn(translateX.lowerBound, translateX.upperBound)) }
        launch { translateY.animateTo(offset.y.coerceIn(translateY.lowerBound, translateY.upperBound)) }
    }

    internal suspend fun dragBy(dragAmount: Offset) {
        // Dragging the content towards the end moves the viewport towards the start.
        snapTo(translateX.value - dragAmount.x, translateY.value - dragAmount.y)
    }

    // The velocity is negated to match the sign used by dragBy. Each axis decays on its own and
    // stops at its bound.
    internal suspend fun flingBy(velocity: Velocity) = coroutineScope {
        launch { translateX.animateDecay(-velocity.x, exponentialDecay()) }
        launch { translateY.animateDecay(-velocity.y, exponentialDecay()) }
    }

    // A null bound, as before any updateBounds call, means no limit on that side.
    private fun Float.coerceIn(lower: Float?, upper: Float?): Float =
        coerceAtLeast(lower ?: Float.NEGATIVE_INFINITY).coerceAtMost(upper ?: Float.POSITIVE_INFINITY)

    // maxX and maxY are the bounds' right and bottom edges, not a width and height.
    data class Translate(val x: Float, val y: Float, val maxX: Float, val maxY: Float)
}

/**
 * Create and remember the default [LazyGridState].
 *
 * @param positionToOffset maps the grid position to a scroll offset; defaults to [Offset.Zero]
 */
@Composable
fun rememberLazyGridState(
    positionToOffset: (LazyGridPositionProvider) -> Offset = { Offset.Zero },
): LazyGridState {
    // Remember has no keys, so a later positionToOffset lambda is ignored and the first one is
    // kept for the state's lifetime.
    return remember {
        LazyGridState(positionToOffset)
    }
}
