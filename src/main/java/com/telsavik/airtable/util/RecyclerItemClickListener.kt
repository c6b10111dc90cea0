/*
 * Feeds every intercepted touch to a gesture detector and fires the callback when a tap lands on a
 * child view; the callback gets no item position.
 */
package com.telsavik.airtable.util

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Calls onItemClick when the user taps one of the recycler view's items. Touches are only
 * observed, never consumed, so the items and the recycler view still get them.
 */
class RecyclerItemClickListener(
    context: Context,
    private val onItemClick: () -> Unit,
) : RecyclerView.SimpleOnItemTouchListener() {

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Returning true makes onTouchEvent report a tap's finger lift, not a scroll.
        override fun onSingleTapUp(e: MotionEvent): Boolean = true
    })

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        // A tap where no child view lies fires nothing.
        if (gestureDetector.onTouchEvent(e) && rv.findChildViewUnder(e.x, e.y) != null) {
            onItemClick()
        }
        return false
    }
}
