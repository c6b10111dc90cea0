/*
 * Detects single taps on a RecyclerView of grid rows and, when a tap lands inside the row's
 * primary field cell, runs that cell's click action and consumes the event. A GestureDetector
 * classifies each intercepted event, and only a confirmed tap-up leads to the hit test.
 */
package com.telsavik.airtable.component.view.airtableviews.grid.listener

import android.content.Context
import android.graphics.Rect
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.telsavik.airtable.component.view.airtableviews.grid.cell.GridTablePrimaryFieldCell
import com.telsavik.airtable.component.view.airtableviews.grid.row.GridTableRecordRow

/**
 * Invokes the click action of a known clickable cell in the tapped row
 * (the primary field cell), without passing the action directly to the rows.
 */
internal class GridTableRowClickListener(
    context: Context,
): RecyclerView.OnItemTouchListener {

    private var gestureDetector: GestureDetector =
        GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            // Returning true here makes the detector report true for the up event of a single tap,
            // so drags and scrolls never reach the hit test.
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                return true
            }
        })

    override fun onInterceptTouchEvent(view: RecyclerView, e: MotionEvent): Boolean {
        if (gestureDetector.onTouchEvent(e)) {
            val row = view.findChildViewUnder(e.x, e.y) as? GridTableRecordRow
            val clickableRect = Rect().apply {
                row?.primaryFieldCell?.getHitRect(this)
            }
            // The hit rect is in row coordinates, so the touch is shifted by the row's position: a
            // row at y=300 and a touch at y=320 test y=20. With no row under the touch the rect
            // stays empty and nothing matches.
            if (clickableRect.contains((e.x - (row?.x ?: 0f)).toInt(), (e.y - (row?.y ?: 0f)).toInt())) {
                row?.primaryFieldCell?.onClickAction?.invoke()
                return true
            }
        }

        // Returning false leaves every other touch to the RecyclerView and its rows.
        return false
    }

    override fun onTouchEvent(view: RecyclerView, motionEvent: MotionEvent) {
        // Do nothing
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        // Do nothing
    }
}
