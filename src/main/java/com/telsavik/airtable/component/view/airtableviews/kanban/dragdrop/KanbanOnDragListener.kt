/*
 * Turns Android drag events over cards, card stacks and the kanban board into move, auto-scroll
 * and drop calls on a KanbanDragDropManager. Touch coordinates are first converted to window
 * coordinates, and scrollIfNecessary compares them with the scrolling view's window bounds.
 * interpolateScroll then sizes the scroll step. Two start timestamps, one per axis, record how
 * long each axis has been auto-scrolling so its speed can ramp up, and they reset when scrolling
 * stops. locationInWindow is one scratch array that every position lookup overwrites and reads
 * back immediately.
 */
package com.telsavik.airtable.component.view.airtableviews.kanban.dragdrop

import android.view.DragEvent
import android.view.View
import android.view.animation.Interpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telsavik.airtable.R
import com.telsavik.airtable.component.view.airtableviews.kanban.KanbanView
import com.telsavik.airtable.component.view.airtableviews.kanban.stack.KanbanCardStack
import com.telsavik.airtable.component.view.airtableviews.kanban.stack.KanbanCardStackAdapter
import com.telsavik.airtable.component.view.airtableviews.kanban.stack.KanbanStack
import com.telsavik.airtable.component.view.airtableviews.shared.RecordItemCard
import kotlin.math.abs
import kotlin.math.min

/**
 * Rough logic is:
 *  - In onDrag (drag location):
 *  - If the user is over a single record and canReorderInStack, move the dragged item to that record's position,
 *    unless the record is the dragged one
 *  - If the user is over a card stack (or a record while reordering is not allowed), move the dragged item to the
 *    top of the stack if it is empty or reordering is not allowed, otherwise to the first/last visible position
 *    while the stack scrolls vertically
 *  - If the user is over the kanban view, scroll horizontally if near its edges
 *  - In onDrop: call [KanbanDragDropManager.dropItem] with the current target
 *  - In onEnded: clear the scroll and, if still dragging, call [KanbanDragDropManager.dropItem] with the current target
 */
class KanbanOnDragListener(
    private val kanbanRecyclerView: RecyclerView,
    private val dragDropManager: KanbanDragDropManager,
) : View.OnDragListener {

    /**
     * Width in pixels of the band inside each edge of a scrolling view where a drag triggers
     * auto-scroll; it also scales how deep into that band the pointer is.
     */
    private val dragOffset = kanbanRecyclerView.resources.getDimension(R.dimen.kanban_scroll_border_offset)
    /**
     * Lower and upper bounds, in pixels, for a single auto-scroll step.
     */
    private val minDragScroll = kanbanRecyclerView.resources.getDimensionPixelSize(R.dimen.min_drag_scroll_per_frame)
    private val maxDragScroll = kanbanRecyclerView.resources.getDimensionPixelSize(R.dimen.max_drag_scroll_per_frame)

    /**
     * Long.MIN_VALUE marks the axis as not currently scrolling; the first non-zero step stores the
     * current time and a zero step restores the marker.
     */
    private var dragScrollHorizontalStartTimeMs = Long.MIN_VALUE
    private var dragScrollVerticalStartTimeMs = Long.MIN_VALUE

    /**
     * Reused for every getLocationInWindow call so drag-location events, which arrive
     * continuously, allocate nothing.
     */
    private val locationInWindow = IntArray(2)

    override fun onDrag(
        view: View,
        event: DragEvent
    ): Boolean {
        // Returning false lets the framework treat this view as not taking part in the drag when
        // no dragging, reordering or stack change is possible.
        if (!dragDropManager.isDragging() && !dragDropManager.canReorderInStack() && !dragDropManager.canChangeStacks()) return false
        // Assumes the drag was started with a KanbanDragEventState as local state; any other type
        // throws ClassCastException here.
        val state = event.localState as KanbanDragEventState
        when (event.action) {
            DragEvent.ACTION_DRAG_LOCATION -> {
                // Scrolling is cleared on every location event, so it continues only while the
                // handlers below keep requesting it.
                dragDropManager.clearScroll()
                if (view is RecordItemCard) {
                    if (dragDropManager.canReorderInStack()) {
                        onDragOverCard(
                            draggedRowId = state.rowId,
                            overRecordItemCard = view,
                            normalizedX = normalizeCoordinateFromDragEvent(view, event.x, 0)
                        )
                    } else {
                        // With reordering off, hovering a card acts like hovering its enclosing
                        // stack, so the item goes to position 0 of that stack instead of the
                        // card's slot.
                        onDragOverStack(
                            rowId = state.rowId,
                            kanbanStack = view.getParentKanbanStack(),
                            normalizedX = normalizeCoordinateFromDragEvent(view, event.x, 0),
                            normalizedY = normalizeCoordinateFromDragEvent(view, event.y, 1),
                        )
                    }
                } else if (view is KanbanStack) {
                    onDragOverStack(
                        rowId = state.rowId,
                        kanbanStack = view,
                        normalizedX = normalizeCoordinateFromDragEvent(view, event.x, 0),
                        normalizedY = normalizeCoordinateFromDragEvent(view, event.y, 1)
                    )
                } else if (view is KanbanView) {
                    // Over the board itself only horizontal edge scrolling happens; no move is
                    // made.
                    onDragOverKanbanView(
                        normalizedX = normalizeCoordinateFromDragEvent(view, event.x, 0)
                    )
                }
            }

            DragEvent.ACTION_DROP -> {
                dragDropManager.dropItem(state.rowId)
            }

            DragEvent.ACTION_DRAG_ENDED -> {
                dragDropManager.clearScroll()
                // Finishes the drop here only if the manager still reports dragging, for example
                // when no ACTION_DROP reached this listener.
                if (dragDropManager.isDragging()) {
                    dragDropManager.dropItem(state.rowId)
                }
            }
        }
        // True for every action once past the guard, including ACTION_DRAG_STARTED, so the view
        // keeps receiving events for this drag.
        return true
    }

    private fun onDragOverCard(
        draggedRowId: String,
        overRecordItemCard: RecordItemCard,
        normalizedX: Float,
    ) {
        scrollHorizontallyIfNecessary(kanbanRecyclerView, normalizedX)
        // Horizontal scrolling has already been applied above, so hovering the dragged card itself
        // still scrolls the board but moves nothing.
        if (overRecordItemCard.rowId == draggedRowId) return
        val parentStackView = overRecordItemCard.parent as KanbanCardStack
        // Moving to the hovered card's adapter position makes the dragged item take that card's
        // slot in the target stack.
        val overIndex = parentStackView.getChildAdapterPosition(overRecordItemCard)
        val overAdapter = parentStackView.adapter as KanbanCardStackAdapter
        if (overAdapter.canMoveToAdapterStack()) {
            dragDropManager.moveItemTo(rowId = draggedRowId, newGroupKey = overAdapter.groupKey, newPosition = overIndex)
        }
    }

    private fun onDragOverStack(
        rowId: String,
        kanbanStack: KanbanStack,
        normalizedX: Float,
        normalizedY: Float,
    ) {
        val cardStack = kanbanStack.cardStack
        val cardStackAdapter = cardStack.adapter as KanbanCardStackAdapter

        val horizontalScrollDelta = scrollHorizontallyIfNecessary(kanbanRecyclerView, normalizedX)
        // At most one axis scrolls per event: the stack scrolls vertically only when the board is
        // not scrolling horizontally and reordering is allowed.
        val verticalScrollDelta = if (horizontalScrollDelta == 0 && dragDropManager.canReorderInStack()){
            scrollVerticallyIfNecessary(cardStack, normalizedY)
        } else {
            0
        }

        if (cardStackAdapter.canMoveToAdapterStack()) {
            if (cardStackAdapter.itemCount == 0 || !dragDropManager.canReorderInStack()) {
                // We're either changing stacks, or reordering in an empty stack list
                dragDropManager.moveItemTo(
                    rowId = rowId,
                    newGroupKey = cardStackAdapter.groupKey,
                    newPosition = 0,
                )
            } else if (verticalScrollDelta != 0) {
                // We're vertically scrolling
                val layoutManager = cardStack.layoutManager as LinearLayoutManager
                // A negative delta scrolls up, so the item goes to the first visible row; a
                // positive delta takes it to the last visible row, keeping it in view while the
                // list moves.
                val scrollPosition = if (verticalScrollDelta < 0) {
                    layoutManager.findFirstVisibleItemPosition()
                } else {
                    layoutManager.findLastVisibleItemPosition()
                }
                // The LinearLayoutManager lookups return -1 (NO_POSITION) when no row is visible,
                // so no move is made then.
                if (scrollPosition >= 0) {
                    dragDropManager.moveItemTo(
                        rowId = rowId,
                        newGroupKey = cardStackAdapter.groupKey,
                        newPosition = scrollPosition,
                    )
                }
            }
        }
    }

    private fun onDragOverKanbanView(normalizedX: Float) {
        scrollHorizontallyIfNecessary(kanbanRecyclerView, normalizedX)
    }

    /**
     * Unless stacks can be changed, we can only add/remove from a stack if it's the same stack as where the
     * item currently exists.
     */
    private fun KanbanCardStackAdapter.canMoveToAdapterStack() =
        dragDropManager.canChangeStacks() || groupKey == dragDropManager.getDraggedGroupKeyIfExists()

    /** Returns the scroll delta. */
    private fun scrollHorizontallyIfNecessary(view: RecyclerView, normalizedX: Float): Int {
        return scrollIfNecessary(parentView = view, normalizedLocation = normalizedX, isHorizontal = true)
    }

    /** Returns the scroll delta. */
    private fun scrollVerticallyIfNecessary(view: KanbanCardStack, normalizedY: Float): Int {
        return scrollIfNecessary(parentView = view, normalizedLocation = normalizedY, isHorizontal = false)
    }

    /** Returns the scroll delta. */
    private fun scrollIfNecessary(parentView: RecyclerView, normalizedLocation: Float, isHorizontal: Boolean): Int {
        val currentTimeMs = System.currentTimeMillis()
        val msSinceStartScroll = if (isHorizontal) {
            when (dragScrollHorizontalStartTimeMs) {
                Long.MIN_VALUE -> 0L
                else -> currentTimeMs - dragScrollHorizontalStartTimeMs
            }
        } else {
            when (dragScrollVerticalStartTimeMs) {
                Long.MIN_VALUE -> 0L
                else -> currentTimeMs - dragScrollVerticalStartTimeMs
            }
        }
        // Parent bounds are taken in window coordinates to match the normalized drag location.
        parentView.getLocationInWindow(locationInWindow)
        val startX = locationInWindow[0]
        val startY = locationInWindow[1]
        val width = parentView.width
        val height = parentView.height
        val view = if (isHorizontal) width else height
        val loc = if (isHorizontal) startX else startY
        val contentLoc = if (isHorizontal) startX else startY

        // Negative shift means the pointer is inside the start band, positive means inside the end
        // band. Example: a view at window x 0, width 1000 and dragOffset 80 gives -50 at x 30, 40
        // at x 960 and 0 at x 500.
        val scrollShift = when {
            normalizedLocation < contentLoc + dragOffset -> {
                normalizedLocation - (contentLoc + dragOffset)
            }
            normalizedLocation > loc + view - dragOffset -> {
                normalizedLocation - (loc + view - dragOffset)
            }
            else -> 0f
        }
        // toInt truncates toward zero, so a shift under one pixel gives zero and resets this
        // axis's timer.
        val scrollDistance = interpolateScroll(scrollShift.toInt(), msSinceStartScroll)
        val delta = if (scrollDistance != 0) {
            if (isHorizontal && dragScrollHorizontalStartTimeMs == Long.MIN_VALUE) {
                dragScrollHorizontalStartTimeMs = currentTimeMs
            } else if (!isHorizontal && dragScrollVerticalStartTimeMs == Long.MIN_VALUE) {
                dragScrollVerticalStartTimeMs = currentTimeMs
            }
            // The returned delta is the requested distance, not a measured result of this call.
            dragDropManager.scrollViewIfPossible(
                recyclerView = parentView,
                scrollX = if (isHorizontal) scrollDistance else 0,
                scrollY = if (isHorizontal) 0 else scrollDistance
            )
            scrollDistance
        } else {
            if (isHorizontal) {
                dragScrollHorizontalStartTimeMs = Long.MIN_VALUE
            } else {
                dragScrollVerticalStartTimeMs = Long.MIN_VALUE
            }
            scrollDistance
        }
        return delta
    }

    private fun normalizeCoordinateFromDragEvent(view: View, eventCoordinate: Float, xOrY: Int): Float {
        // Event coordinates are relative to the view, so the view's window position is added. For
        // example, event.x 40 on a view at window x 300 gives 340; xOrY picks index 0 for x and 1
        // for y.
        view.getLocationInWindow(locationInWindow)
        return eventCoordinate + locationInWindow[xOrY]
    }

    private fun RecordItemCard.getParentKanbanStack(): KanbanStack {
        var viewToCheck: View = this
        // Climbs parents until one is a KanbanStack; if none is found, the cast to View fails once
        // the walk reaches the view root.
        while (viewToCheck.parent !is KanbanStack) {
            viewToCheck = viewToCheck.parent as View
        }
        return viewToCheck.parent as KanbanStack
    }

    /**
     * Returns the number of pixels to scroll, ramping up over the first two seconds of scrolling and never
     * less than the minimum drag scroll.
     */
    private fun interpolateScroll(dragSizeIntoOffset: Int, msSinceStartScroll: Long): Int {
        if (dragSizeIntoOffset == 0) {
            return 0
        }
        val direction = if (dragSizeIntoOffset < 0) -1 else 1
        // Depth into the edge band as a fraction of dragOffset, capped at 1. For example, a shift
        // of -40 with dragOffset 80 gives 0.5.
        val absDeltaStartPercentage = min(1f, abs(dragSizeIntoOffset) / dragOffset)
        // With a maxDragScroll of 40, depth 0.5 gives 40 × 0.03125 = 1.25, truncated to 1. Full
        // depth gives the whole 40 pixels.
        val scrollDelta = (maxDragScroll * direction * dragScrollInterpolator.getInterpolation(absDeltaStartPercentage)).toInt()
        // Fraction of the acceleration period elapsed; 500 ms gives 0.25. The first scrolling
        // frame always has 0 ms, so its step comes from the minimum clamp below.
        val timePercentage = min(1f, msSinceStartScroll.toFloat() / DRAG_SCROLL_ACCELERATION_LIMIT_TIME_MS)
        val totalScrollDistance = (scrollDelta * dragScrollInterpolator.getInterpolation(timePercentage)).toInt()
        // Applies minDragScroll in the scroll direction whenever the eased value falls short. This
        // is frequent early on, because both factors are raised to the fifth power.
        val ceilScrollDistance = if (abs(totalScrollDistance) < minDragScroll) {
            direction * minDragScroll
        } else {
            totalScrollDistance
        }
        return ceilScrollDistance
    }
}

/**
 * Time over which the drag scroll speed ramps up to its full value.
 */
internal const val DRAG_SCROLL_ACCELERATION_LIMIT_TIME_MS = 2000

/**
 * Quintic ease-in on [0, 1]: 0.5 maps to 0.03125 and 0.9 to about 0.59, so speed stays low until
 * the pointer is deep in the band and the ramp nears its end.
 */
internal val dragScrollInterpolator =
    Interpolator { t ->
        t * t * t * t * t
    }
