package com.telsavik.airtable.interfaces.layout.elements.kanban.draganddrop

import androidx.compose.runtime.setValue
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect

/**
 * Shared Compose state between the dragged item, drop targets and the auto-scroller; every field
 * is snapshot state so readers recompose or re-read on change.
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
