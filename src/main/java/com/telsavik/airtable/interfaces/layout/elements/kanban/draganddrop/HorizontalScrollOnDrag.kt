package com.telsavik.airtable.interfaces.layout.elements.kanban.draganddrop

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.math.abs
import kotlin.math.sign

/**
 * Composable that continuously scrolls [lazyRowState] based on the current edge position of the
 * item that is being dragged.
 */
@Composable
fun HorizontalScrollOnDrag(
    dragAndDropState: DragAndDropState<*, *>,
    lazyRowState: LazyListState,
) {
    val density = LocalDensity.current
    val maxScrollSpeed = maxScrollSpeed
    val maxScrollSpeedPx: Float = with(density) { maxScrollSpeed.toPx() }

    // Keyed on the dragged item, so the loop restarts per drag and stops once it becomes null.
    LaunchedEffect(dragAndDropState.draggedItem) {
        while (dragAndDropState.draggedItem != null && isActive) {
            // Pointer x as a fraction of host width, shifted so the host center is 0, giving -0.5
            // at the left edge and 0.5 at the right.
            val relativeDragX: Float =
                ((dragAndDropState.dragPositionWindowOffset.x - dragAndDropState.hostBoundsInWindow.left) /
                    dragAndDropState.hostBoundsInWindow.width) - RELATIVE_CENTER
            // 0.3: pointer offsets within ±0.3 of center do not scroll.
            val centerZone = RELATIVE_CENTER - RELATIVE_SCROLL_ZONE_WIDTH

            // Calculate scroll speed based on distance from center
            val overage = (abs(relativeDragX) - centerZone).coerceAtLeast(0f)

            // Scroll based on relative position from center
            val scrollDistance = sign(relativeDragX) * easeOut(overage) * maxScrollSpeedPx

            // The sign gives direction; easeOut scales speed by overage, capped via
            // maxScrollSpeedPx.
            lazyRowState.scrollBy(scrollDistance)
            delay(FRAME_INTERVAL_MS)
        }
    }
}

/**
 * The width of the screen that should be considered the "scroll zone", as a relative [0.0, 1.0]
 * percentage of the total width.
 */
private const val RELATIVE_SCROLL_ZONE_WIDTH = 0.2f
private const val RELATIVE_CENTER = 0.5f
/**
 * About one frame at 60 Hz, so scrolling steps once per frame.
 */
private const val FRAME_INTERVAL_MS = 16L

private val maxScrollSpeed = 120.dp
