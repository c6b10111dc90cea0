/*
 * Touch listener for a RecyclerView that feeds its events to a gesture detector and calls the
 * listener on single taps over a child.
 */
package com.telsavik.airtable.component.view.airtableviews

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Reports a single tap on an item of a RecyclerView, with the tapped item view and its adapter
 * position; scrolls and other gestures pass through.
 */
class RecordItemClickListener(
    context: Context,
    private val listener: OnItemClickListener,
) : RecyclerView.OnItemTouchListener {

    fun interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Returning true makes the detector report the up event of a tap.
        override fun onSingleTapUp(e: MotionEvent): Boolean = true
    })

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        // Touches outside any child are ignored.
        val child = rv.findChildViewUnder(e.x, e.y) ?: return false
        if (gestureDetector.onTouchEvent(e)) {
            // The position is NO_POSITION when the view has no adapter position.
            listener.onItemClick(child, rv.getChildAdapterPosition(child))
        }
        // Never intercepts, so scrolling and child clicks still work.
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) = Unit

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit
}
