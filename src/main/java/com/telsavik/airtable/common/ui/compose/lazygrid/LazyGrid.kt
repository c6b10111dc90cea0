/*
 * Renders a two-axis scrolling grid that composes only the items intersecting the viewport. Each
 * measure pass keeps or rebuilds a position provider plugin, and with it the scroll bounds on the
 * state. It then asks the item provider for the visible index/rect pairs at the current
 * translation and places each item at its rect. Accessibility semantics expose both scroll ranges,
 * plus scrollBy and scrollToIndex actions that snap the state. Pointer input locks each drag to
 * the axis of its first movement, forwards locked deltas to the state, and flings with an
 * axis-locked velocity on release.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package com.telsavik.airtable.common.ui.compose.lazygrid

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.layout.LazyLayout
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.ScrollAxisRange
import androidx.compose.ui.semantics.horizontalScrollAxisRange
import androidx.compose.ui.semantics.scrollBy
import androidx.compose.ui.semantics.scrollToIndex
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.verticalScrollAxisRange
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import kotlin.math.abs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * A grid that only composes the visible items.
 *
 * @param modifier modifier to apply to this layout.
 * @param state state object to control or observe the grid's state.
 * @param contentPadding a padding around the whole grid.
 * @param userScrollEnabled whether the scrolling via the user gestures is allowed.
 * @param content the [LazyGridScope] which describes the content of this grid.
 */
@Composable
fun LazyGrid(
  modifier: Modifier = Modifier,
  state: LazyGridState = rememberLazyGridState(),
  contentPadding: PaddingValues = PaddingValues(0.dp),
  userScrollEnabled: Boolean = true,
  content: LazyGridScope.() -> Unit,
) {
  // One scope is shared by the measure policy, the semantics actions and updateBounds, so snaps
  // and bound updates are launched tied to this composition.
  val coroutineScope = rememberCoroutineScope()
  // content padding in px
  val contentPaddingPx = contentPadding.toPx()

  val itemProvider = rememberItemProvider(content)
  // Kept outside the measure lambda so the same plugin instance survives from one measure pass to
  // the next.
  val positionProviderHolder = remember(contentPaddingPx) { mutableStateOf<LazyGridPositionProviderPlugin?>(null) }
  // Any change to these keys produces a new lambda, so LazyLayout remeasures with the new
  // provider, state, padding or scope.
  val measurePolicy: LazyLayoutMeasureScope.(Constraints) -> MeasureResult =
      remember(itemProvider, state, contentPaddingPx, coroutineScope) {
        {
             boxConstraints ->
          val size = Size(boxConstraints.maxWidth.toFloat(), boxConstraints.maxHeight.toFloat())
          // Add new plugin or update existing
          positionProviderHolder.value =
              update(
                  positionProviderHolder.value,
                  state,
                  itemProvider,
                  layoutDirection,
                  size,
                  contentPaddingPx,
                  coroutineScope,
              )
          // Visible items are chosen from the current translation, and each is measured with fixed
          // constraints so its content fills exactly its rect; toInt truncates, so a 100.7px-wide
          // rect measures at 100px.
          val positionedItems =
              itemProvider
                  .getItems(
                      state.translateX.value.toFloat(),
                      state.translateY.value.toFloat(),
                      contentPaddingPx,
                      size,
                  )
                  .map { (index, rect) ->
                    measure(
                        index,
                        Constraints.fixed(rect.width.toInt(), rect.height.toInt()),
                    ) to
                        rect.topLeft
                  }
          // The layout always claims the full max constraints, whatever the content size.
          layout(boxConstraints.maxWidth, boxConstraints.maxHeight) {
            // One index can yield several placeables, and all of them share the rect's top-left;
            // placeRelative mirrors the x position in right-to-left layouts.
            positionedItems.forEach { (placeables, position) ->
              placeables.forEach { placeable ->
                placeable.placeRelative(position.x.toInt(), position.y.toInt())
              }
            }
          }
        }
      }
  LazyLayout(
      itemProvider = itemProvider,
      modifier =
          modifier
              .lazyGridSemantics(coroutineScope, state)
              .clipToBounds()
              .let { if (userScrollEnabled) it.lazyLayoutPointerInput(state) else it },
      measurePolicy = measurePolicy,
  )
}

private fun Modifier.lazyGridSemantics(
  coroutineScope: CoroutineScope,
  state: LazyGridState,
): Modifier =
    semantics {
      // Before the first measure sets translate, the max falls back to 0, so the ranges report
      // nothing to scroll.
      verticalScrollAxisRange =
          ScrollAxisRange(value = { state.translateY.value.toFloat() }, maxValue = { state.translate?.maxY ?: 0f })
      horizontalScrollAxisRange =
          ScrollAxisRange(value = { state.translateX.value.toFloat() }, maxValue = { state.translate?.maxX ?: 0f })
      // The request is added to the current translation and clamped per axis to [0, max]. For
      // example, x=50 with delta 80 and maxX=100 snaps to 100. True is returned as soon as the
      // snap is launched, not when it completes.
      scrollBy { x, y ->
        val translate = state.translate
        if (translate != null) {
          val offset = Offset(translate.x, translate.y)
          val deltaOffset = Offset(x, y)
          val newOffset = offset.plus(deltaOffset)
          val scrollOffset = Offset(translate.maxX, translate.maxY)
          val scrollDestination = Offset(
            newOffset.x.coerceIn(0f, scrollOffset.x),
            newOffset.y.coerceIn(0f, scrollOffset.y),
          )
          coroutineScope.launch { state.snapTo(scrollDestination.x, scrollDestination.y) }
          true
        } else {
          false
        }
      }
      // Only index 0 is supported, and it snaps back to the origin; every other index reports that
      // the action was not handled.
      scrollToIndex {
        if (it == 0) {
          coroutineScope.launch { state.snapTo(0f, 0f) }
          true
        } else {
          false
        }
      }
    }

/**
 * Content size plus the padding on both sides of each axis, so the scroll range reaches the padded
 * edges.
 */
private fun getItemsSize(itemProvider: LazyGridItemProvider, contentPaddingPx: Rect): Size =
    itemProvider.size.let { (w, h) ->
      Size(w + contentPaddingPx.left + contentPaddingPx.right, h + contentPaddingPx.top + contentPaddingPx.bottom)
    }

private fun update(
  lazyGridPositionProviderPlugin: LazyGridPositionProviderPlugin?,
  state: LazyGridState,
  itemProvider: LazyGridItemProvider,
  layoutDirection: LayoutDirection,
  size: Size,
  contentPaddingPx: Rect,
  coroutineScope: CoroutineScope,
): LazyGridPositionProviderPlugin {
  // A new plugin, and new bounds on the state, are made when items, layout direction or
  // viewport size change; otherwise the same instance is kept across measure passes. Content
  // padding is not part of this check; a padding change starts over with no plugin instead.
  if (lazyGridPositionProviderPlugin != null &&
      lazyGridPositionProviderPlugin.items == itemProvider.items &&
      lazyGridPositionProviderPlugin.layoutDirection == layoutDirection &&
      lazyGridPositionProviderPlugin.size == size) {
    return lazyGridPositionProviderPlugin
  }
  val result = LazyGridPositionProviderPlugin(itemProvider.items, layoutDirection, size)

  val (itemsWidth, itemsHeight) = getItemsSize(itemProvider, contentPaddingPx)
  // The bounds run from 0 to content minus viewport, floored at 0. For example, 1000px of items
  // with 20px padding on each side gives 1040; in a 400px viewport, maxX is 640, while 300px of
  // content gives 0.
  val rect = Rect(
    0f,
    0f,
    (itemsWidth - size.width).coerceAtLeast(0f),
    (itemsHeight - size.height).coerceAtLeast(0f)
  )

  // The state receives the new plugin, bounds and viewport size together, so its clamping matches
  // the plugin that positions items.
  state.updateBounds(result, rect, size, coroutineScope)
  return result
}

/**
 * Padding is resolved against the current layout direction, so start and end padding land on the
 * correct physical sides.
 */
@Composable
private fun PaddingValues.toPx(): Rect {
  val layoutDirection = LocalLayoutDirection.current
  val density = LocalDensity.current
  return with(density) {
    Rect(
      calculateLeftPadding(layoutDirection).toPx(),
      calculateTopPadding().toPx(),
      calculateRightPadding(layoutDirection).toPx(),
      calculateBottomPadding().toPx(),
    )
  }
}

/**
 * Pointer input modifier for dragging gestures on the LazyLayout.
 *
 * @param state state object to control or observe the grid's state.
 */
private fun Modifier.lazyLayoutPointerInput(state: LazyGridState) =
    pointerInput(Unit) {
      // With the key Unit, this block and its tracker and direction variables are not restarted
      // across recompositions.
      val velocityTracker = VelocityTracker()
      var currentDraggingDirection: ScrollDirection = ScrollDirection.Idle
      coroutineScope {
        detectDragGestures(
          onDragCancel = {
            currentDraggingDirection = ScrollDirection.Idle
          },
          onDragEnd = {
            onDragEnd(state, velocityTracker, this, currentDraggingDirection) {
              currentDraggingDirection = ScrollDirection.Idle
            }
          },
          onDrag = { change, dragAmount ->
            if (currentDraggingDirection == ScrollDirection.Idle) {
              // The axis is chosen from the first drag event alone, and the larger magnitude wins.
              // For example, (3, -5) picks vertical, and an exact tie also goes vertical.
              currentDraggingDirection = if (abs(dragAmount.x) > abs(dragAmount.y)) {
                ScrollDirection.Horizontal
              } else {
                ScrollDirection.Vertical
              }
              onDrag(state, change, dragAmount, velocityTracker, this, currentDraggingDirection)
            } else {
              onDrag(state, change, dragAmount, velocityTracker, this, currentDraggingDirection)
            }
          },
        )
      }
    }

private fun onDrag(
  state: LazyGridState,
  change: PointerInputChange,
  dragAmount: Offset,
  velocityTracker: VelocityTracker,
  coroutineScope: CoroutineScope,
  scrollDirection: ScrollDirection,
) {
  // Only the chosen axis moves, so a diagonal drag scrolls in a straight line.
  val lockedDragAmount = if (scrollDirection == ScrollDirection.Horizontal) {
    Offset(x = dragAmount.x, y = 0f)
  } else {
    Offset(x = 0f, y = dragAmount.y)
  }
  // Consuming the change keeps other gesture handlers from acting on it. Each position is recorded
  // so the release velocity reflects the whole drag.
  change.consume()
  velocityTracker.addPosition(change.uptimeMillis, change.position)
  // Every drag event launches its own dragBy on the gesture scope.
  coroutineScope.launch { state.dragBy(lockedDragAmount) }
}

private fun onDragEnd(
  state: LazyGridState,
  velocityTracker: VelocityTracker,
  coroutineScope: CoroutineScope,
  currentScrollDirection: ScrollDirection,
  onDragEndComplete: () -> Unit,
) {
  // The velocity on the off-axis is zeroed to match the drag lock. An Idle direction leaves both
  // components as measured.
  var velocity = velocityTracker.calculateVelocity()
  velocity = when (currentScrollDirection) {
    ScrollDirection.Horizontal -> velocity.copy(x = velocity.x, y = 0f)
    ScrollDirection.Vertical -> velocity.copy(x = 0f, y = velocity.y)
    else -> velocity
  }
  // The direction is reset only after the fling returns. If a new drag starts mid-fling, it reuses
  // the previous axis instead of choosing afresh.
  coroutineScope.launch {
    state.flingBy(velocity)
    onDragEndComplete()
  }
}
