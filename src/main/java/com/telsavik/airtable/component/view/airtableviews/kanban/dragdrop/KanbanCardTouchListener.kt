/*
 * Turns touches on a Kanban card into either opening the record or starting a drag. Every event
 * goes to a gesture detector. A single tap opens the detailed record. A long press builds a
 * KanbanDragEventState, hands it to KanbanDragDropManager through dragStarted, and then starts the
 * platform drag with KanbanCardDragShadowBuilder.
 */
package com.telsavik.airtable.component.view.airtableviews.kanban.dragdrop

import android.content.ClipData
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.view.GestureDetectorCompat
import com.telsavik.airtable.R
import com.telsavik.airtable.component.view.airtableviews.kanban.KanbanViewAdapter
import com.telsavik.airtable.component.view.airtableviews.kanban.stack.KanbanCardStackAdapter
import com.telsavik.airtable.component.view.airtableviews.shared.RecordItemCard
import com.telsavik.airtable.model.utils.getRowIdGroupKeyForActiveKanbanView

internal class KanbanCardTouchListener(
    private val recordItemCard: RecordItemCard,
    private val dragDropManager: KanbanDragDropManager,
    private val kanbanViewAdapter: KanbanViewAdapter
) : View.OnTouchListener {

    private val onGestureListener = object : GestureDetector.SimpleOnGestureListener() {

        private val maxDragCardHeight = recordItemCard.resources.getDimensionPixelSize(
            R.dimen.record_item_card_max_drag_height
        )

        override fun onSingleTapUp(event: MotionEvent): Boolean {
            recordItemCard.openDetailedRecord()
            return true
        }

        override fun onLongPress(event: MotionEvent) {
            // With the default config both checks fail, so long presses do nothing until
            // updateDragDropAbility grants a permission.
            if (dragDropManager.canReorderInStack().not() && dragDropManager.canChangeStacks().not()) return
            val data = ClipData.newPlainText("", "")
            val isOverMaxDragCardHeight = recordItemCard.height > maxDragCardHeight

            // A tall card is shrunk to the same capped height as its shadow. The flag travels in
            // the drag state so the manager can report it through isDraggedCardOverMaxHeight.
            if (isOverMaxDragCardHeight) {
                recordItemCard.layoutParams.height = maxDragCardHeight
                recordItemCard.invalidate()
                recordItemCard.requestLayout()
            }

            val shadowBuilder = KanbanCardDragShadowBuilder(recordItemCard, event)
            val rowId = recordItemCard.rowId ?: ""
            val groupKey = recordItemCard.context.getRowIdGroupKeyForActiveKanbanView(rowId)
            val stackAdapter = kanbanViewAdapter.groupKeyToStackAdapter.getValue(groupKey) as KanbanCardStackAdapter?
            val position = stackAdapter?.getPosition(rowId) ?: 0
            val dragEventState = KanbanDragEventState(rowId, groupKey, position, isOverMaxDragCardHeight)

            // dragStarted runs first so the manager's state is in place when the platform
            // dispatches drag events. The same state object becomes the drag's local state.
            dragDropManager.dragStarted(dragEventState, recordItemCard)
            recordItemCard.startDragAndDrop(data, shadowBuilder, dragEventState, 0)
        }
    }

    private val gestureDetector = GestureDetectorCompat(recordItemCard.context, onGestureListener)

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // Always returns true, so the card consumes every touch and taps reach it only through
        // onSingleTapUp.
        gestureDetector.onTouchEvent(event)
        return true
    }
}
