/*
 * Turns the drag pointer's vertical position inside the current drop-target stack into per-frame
 * scroll steps on that stack's lazy list. Scrolling only happens while the pointer is in the outer
 * 15% at the top or bottom of the stack. The loop runs until the dragged item is cleared or the
 * drop target changes, which restarts the effect with the new target's bounds.
 */
package com.telsavik.airtable.interfaces.layout.elements.kanban.draganddrop

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.telsavik.airtable.interfaces.layout.elements.kanban.KanbanItemState
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.math.abs
import kotlin.math.sign

/**
 * Largest scroll step per frame, converted to pixels once per composition.
 */
private val maxScrollSpeed = 120.dp

/**
 * Midpoint of the stack as a fraction of its height, used to centre the pointer position around
 * zero.
 */
private const val RELATIVE_CENTER = 0.5f

// How close to the top or the bottom of the stack the dragged item needs to be to trigger autoscroll
private const val RELATIVE_SCROLL_ZONE_HEIGHT = 0.15f

// 60 FPS
private const val FRAME_INTERVAL_MS = 16L

@Composable
internal fun KanbanStackScrollOnDrag(dragAndDropState: DragAndDropState<KanbanItemState, KanbanDropTarget>) {
    val maxSpeedPx = with(LocalDensity.current) { maxScrollSpeed.toPx() }
    val draggedItem = dragAndDropState.draggedItem
    val dropTarget = dragAndDropState.dropTarget
    // Keying on both values restarts the loop whenever a drag starts or ends, or the pointer moves
    // to another stack.
    LaunchedEffect(draggedItem, dropTarget) {
        // The target and its bounds are captured once, so each run scrolls only the stack it
        // started on.
        val target = dragAndDropState.dropTarget ?: return@LaunchedEffect
        val stackBounds = target.boundsInWindow
        while (dragAndDropState.draggedItem != null && isActive) {
            val dragY = dragAndDropState.dragPositionWindowOffset.y
            // Pointer position as a fraction of the stack height, where 0 is the top edge and 1 is
            // the bottom edge.
            val relativePos = (dragY - stackBounds.top) / stackBounds.height
            val normalized = (relativePos - RELATIVE_CENTER) // -0.5 to 0.5
            // Distance into the scroll zone, from 0 to 0.15; for example, dragY at 95% of the
            // height gives normalized 0.45 and extent 0.10, while anything within 35% of the
            // centre gives 0.
            val extent = (abs(normalized) - (RELATIVE_CENTER - RELATIVE_SCROLL_ZONE_HEIGHT)).coerceAtLeast(0f)
            // The sign makes the list scroll back near the top and forward near the bottom.
            val scrollAmount = sign(normalized) * easeOut(extent) * maxSpeedPx
            target.lazyListState.scrollBy(scrollAmount)
            delay(FRAME_INTERVAL_MS)
        }
    }
}
