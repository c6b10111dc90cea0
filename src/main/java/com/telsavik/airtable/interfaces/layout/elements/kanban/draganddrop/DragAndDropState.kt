/*
 * Runs long-press drag and drop inside a Compose host. DragAndDropState holds snapshot state
 * shared by the gesture handler and the drawing code: the dragged item, the current drop target,
 * the pointer position in window coordinates and the host's window bounds. DragAndDropHost
 * attaches the gesture handler and a bounds listener when enabled, then draws DraggedItemContainer
 * over the content. On long press the handler resolves drag data at the window position, polls for
 * the drop target once per frame, and on release calls onDrop only if both item and target are
 * non-null, then resets the state.
 */
package com.telsavik.airtable.interfaces.layout.elements.kanban.draganddrop

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize

import io.sentry.compose.SentryModifier.sentryTag

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Integer division gives 1000 / 60 = 16 ms, roughly one update per frame at 60 frames per second.
 */
private const val FRAME_INTERVAL_MS = 1000L / 60L

/**
 * Every field is Compose snapshot state, so composition and graphicsLayer blocks that read them
 * update as the drag moves.
 */
class DragAndDropState<DRAG_DATA, DROP_TARGET_DATA> {

    /**
     * The data for the item currently being dragged, or `null` if not currently dragging.
     */
    var draggedItem: DRAG_DATA? by mutableStateOf(null)

    /**
     * The current potential drop target's data, or `null` if nothing is currently underneath the
     * dragged item.
     */
    var dropTarget: DROP_TARGET_DATA? by mutableStateOf(null)

    /**
     * The current position of the dragged item under the pointer, relative to window coordinates.
     */
    var dragPositionWindowOffset by mutableStateOf(Offset.Zero)

    /**
     * The current window bounds of the drag host.
     */
    var hostBoundsInWindow by mutableStateOf(Rect.Zero)
}

@Composable
fun <DRAG_DATA, DROP_TARGET_DATA> DragAndDropHost(
    dragAndDropState: DragAndDropState<DRAG_DATA, DROP_TARGET_DATA>,
    getDragDataAtWindowOffset: (windowOffset: Offset) -> DRAG_DATA?,
    getTargetDataAtWindowOffset: (windowOffset: Offset) -> DROP_TARGET_DATA?,
    onDrop: (draggedItem: DRAG_DATA, dropLocation: DROP_TARGET_DATA) -> Unit,
    draggedItemView: @Composable (DRAG_DATA) -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // The scope is tied to this composable, so the polling job is cancelled if the host leaves
    // composition.
    val coroutineScope = rememberCoroutineScope()
    Box(
        modifier = Modifier.sentryTag("DragAndDropHost").then(
            if (enabled) {
                // The bounds listener is attached only when enabled; otherwise hostBoundsInWindow
                // keeps its previous value, which starts as Rect.Zero.
                modifier
                    .handleDragAndDrop(
                        dragAndDropState = dragAndDropState,
                        getDragDataAtWindowOffset = getDragDataAtWindowOffset,
                        getTargetDataAtWindowOffset = getTargetDataAtWindowOffset,
                        onDrop = onDrop,
                        coroutineScope = coroutineScope,
                    )
                    .onGloballyPositioned { coordinates ->
                        dragAndDropState.hostBoundsInWindow = coordinates.boundsInWindow()
                    }
            } else {
                modifier
            },
        ),
    ) {
        content()
        // Drawn after content, so the dragged copy sits above the other children of the Box.
        DraggedItemContainer(state = dragAndDropState, draggedItemView = draggedItemView)
    }
}

@Composable
private fun <DRAG_DATA, DROP_TARGET_DATA> DraggedItemContainer(
    state: DragAndDropState<DRAG_DATA, DROP_TARGET_DATA>,
    draggedItemView: @Composable (DRAG_DATA) -> Unit,
) {
    val draggedItem = state.draggedItem
    if (draggedItem != null) {
        // The size starts at zero, so until the first layout pass the item's top-left corner sits
        // at the pointer; after that the item is centred on it.
        var itemSize by remember { mutableStateOf(IntSize.Zero) }
        Box(
            modifier = Modifier
                .graphicsLayer {
                    // This offset places the dragged thing where the user is dragging it, accounting for
                    // the new coordinate system.
                    val locationInDragHost = state.dragPositionWindowOffset - state.hostBoundsInWindow.topLeft
                    // Example: a pointer at (300, 500), a host top-left of (0, 100) and a 200x80
                    // item give a location of (300, 400) and a translation of (200, 360).
                    translationX = locationInDragHost.x - (itemSize.width / 2)
                    translationY = locationInDragHost.y - (itemSize.height / 2)
                }
                .onGloballyPositioned { coordinates ->
                    itemSize = coordinates.size
                },
        ) {
            draggedItemView(draggedItem)
        }
    }
}

private fun <DRAG_DATA, DROP_TARGET_DATA> Modifier.handleDragAndDrop(
    dragAndDropState: DragAndDropState<DRAG_DATA, DROP_TARGET_DATA>,
    getDragDataAtWindowOffset: (windowOffset: Offset) -> DRAG_DATA?,
    getTargetDataAtWindowOffset: (windowOffset: Offset) -> DROP_TARGET_DATA?,
    onDrop: (draggedItem: DRAG_DATA, dropLocation: DROP_TARGET_DATA) -> Unit,
    coroutineScope: CoroutineScope,
): Modifier {
    // Keyed on Unit, so this block starts once and keeps running across recompositions.
    return pointerInput(Unit) {
        var updateTargetAtPositionJob: Job? = null

        // Re-resolves the drop target at the current drag position once per frame while dragging.
        fun startUpdateTargetJob() {
            // Cancelling the previous job first keeps at most one polling loop running.
            updateTargetAtPositionJob?.cancel()
            updateTargetAtPositionJob = coroutineScope.launch {
                while (isActive) {
                    // Polling lets the target change while the pointer stays still, such as when
                    // content scrolls beneath it.
                    dragAndDropState.dropTarget = getTargetDataAtWindowOffset(dragAndDropState.dragPositionWindowOffset)

                    delay(FRAME_INTERVAL_MS)
                }
            }
        }

        detectDragGesturesAfterLongPress(
            onDrag = { change, dragAmount ->
                if (dragAndDropState.draggedItem != null) {
                    // The host offset is added once at drag start, so adding raw deltas keeps the
                    // position in window coordinates.
                    dragAndDropState.dragPositionWindowOffset += dragAmount
                    change.consume()
                }
            },
            onDragStart = { offset ->
                dragAndDropState.dragPositionWindowOffset = offset + dragAndDropState.hostBoundsInWindow.topLeft

                dragAndDropState.draggedItem =
                    getDragDataAtWindowOffset(dragAndDropState.dragPositionWindowOffset)

                if (dragAndDropState.draggedItem != null) {
                    // The target is set right away, so a release before the first poll still sees
                    // one.
                    dragAndDropState.dropTarget =
                        getTargetDataAtWindowOffset(dragAndDropState.dragPositionWindowOffset)
                    startUpdateTargetJob()
                }
            },
            onDragEnd = {
                val draggedItem = dragAndDropState.draggedItem
                val dropTarget = dragAndDropState.dropTarget

                if (draggedItem != null && dropTarget != null) {
                    // A release over no target skips onDrop, but the state below is reset either
                    // way.
                    onDrop(draggedItem, dropTarget)
                }
                dragAndDropState.draggedItem = null
                dragAndDropState.dropTarget = null
                dragAndDropState.dragPositionWindowOffset = Offset.Zero
                updateTargetAtPositionJob?.cancel()
            },
            onDragCancel = {
                dragAndDropState.draggedItem = null
                dragAndDropState.dropTarget = null
                dragAndDropState.dragPositionWindowOffset = Offset.Zero
                updateTargetAtPositionJob?.cancel()
            },
        )
    }
}
