package com.telsavik.airtable.component.view.airtableviews.grid.listener

import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telsavik.airtable.R
import com.telsavik.airtable.component.view.airtableviews.grid.GridTableBody
import kotlin.math.abs

/**
 * Subscribes to the header recyclerview and child body recyclerviews and syncs scrolling across all of them,
 * while making sure users can't accidentally perform inconsistent scrolling.
 */
class GridTableHorizontalScrollListener(
    private val headerView: RecyclerView,
    private val bodyView: GridTableBody
) : RecyclerView.OnScrollListener(), RecyclerView.OnItemTouchListener {

    /**
     * The cast throws at construction if the header has no layout manager or one that is not a
     * LinearLayoutManager.
     */
    private val headerLayoutManager = headerView.layoutManager as LinearLayoutManager

    /**
     * Read once at construction, so a later orientation change is only seen by a new instance.
     */
    private val isLandscape = headerView.resources.configuration.orientation == ORIENTATION_LANDSCAPE

    private val decorationMargin =
        headerView.resources.getDimensionPixelSize(
            R.dimen.grid_table_horizontal_margin
        )

    /**
     * The width of the primary field cell when measured at its narrow width, plus the decoration margin
     */
    private val primaryFieldWidth = headerView.resources.getDimensionPixelSize(
        R.dimen.grid_table_record_width_narrow
    )  + decorationMargin

    private val horizontalScrollThreshold = headerView.resources.getDimensionPixelSize(R.dimen.horizontal_scroll_threshold)

    private var touchedRecyclerView: RecyclerView? = null

    init {
        headerView.addOnItemTouchListener(this)
    }

    fun getFirstVisibleItemPosition(): Int {
        // findFirstVisibleItemPosition returns NO_POSITION (-1) when nothing is laid out; clamping
        // keeps callers on item 0.
        return headerLayoutManager.findFirstVisibleItemPosition().coerceAtLeast(0)
    }

    fun getFirstVisibleItemOffset(): Int {
        val firstVisibleItemPosition = getFirstVisibleItemPosition()
        val firstVisibleItemView = headerLayoutManager.findViewByPosition(firstVisibleItemPosition)
        var offset = 0
        firstVisibleItemView?.let {
            offset = if (it.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                // In RTL the distance is measured from the right edge, e.g. header 1000, item 300
                // wide at left 650 gives 50.
                headerView.width - it.width - it.left
            } else {
                it.left
            }

            offset -= if (isLandscape) {
                // In landscape the primary field is not part of the scrolled offset, so its narrow
                // width plus margin is removed from every offset.
                primaryFieldWidth
            } else {
                // The first field cell starts with a horizontal margin, so it is only
                // subtracted when the first item is the first visible one.
                if (firstVisibleItemPosition == 0) decorationMargin else 0
            }
        }

        // Stays 0 when the first visible view is not laid out yet.
        return offset
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        // A touch has already started on another recyclerview, so we should intercept this touch
        if (touchedRecyclerView != null && rv !== touchedRecyclerView) {
            // Returning true makes this recyclerview swallow the gesture, so only one recyclerview
            // drives scrolling at a time.
            return true
        }

        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                touchedRecyclerView = rv
                // Eagerly stop all recyclerviews from previous scrolling.
                stopScroll()
                // A recyclerview still settling would otherwise re-broadcast its own leftover
                // scroll, doubling dx on the others.
                if (rv.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Start listening for scroll changes to sync scrolling with the other recyclerviews.
                    // The listener is removed once the user lifts their touch.
                    // We only add the listener if we are currently idle, so that the gestures, once started,
                    // completely own the scrolling event until they finish.
                    rv.addOnScrollListener(this)
                }
                // Set on every touched recyclerview; the listener clears it from the header and
                // body rows once a fling starts.
                rv.onFlingListener = flingListener
            }

            MotionEvent.ACTION_CANCEL,

            MotionEvent.ACTION_UP -> {
                // Cancel is treated like up so a stolen gesture doesn't leave this recyclerview
                // marked as the touched one.
                touchedRecyclerView = null
                // User has lifted their touch, we no longer need to receive scroll callbacks
                rv.removeOnScrollListener(this)

                // User has lifted touch, re-enable drag & drop if allowed
                bodyView.enableDragDropIfAllowed()
            }

            MotionEvent.ACTION_MOVE -> {
                // Check the historical x position of the touch to see if it has moved horizontally.
                if (e.historySize > 0) {
                    val lastPosition = e.getHistoricalX(0)
                    val currPosition = e.x
                    // Compares against the oldest batched sample only, so the threshold applies to
                    // movement within one event batch.
                    if (abs(currPosition - lastPosition) > horizontalScrollThreshold) {
                        // If the swipe is horizontal, disable drag-drop
                        bodyView.disableDragDrop()
                    }
                }
            }

            else -> touchedRecyclerView = rv
        }

        // Never claims the gesture here; the touched recyclerview keeps handling its own scroll
        // and fling.
        return false
    }

    private fun stopScroll() {
        headerView.stopScroll()
        bodyView.getChildRecyclerViews().forEach { it.stopScroll() }
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        // Do nothing
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        // Do nothing
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // Force all recyclerviews to move the same dx, so long as they are not the one
        // triggering the scroll event.
        if (recyclerView != headerView) {
            // Only the recyclerview holding this listener reports, so the others scroll by dx
            // without echoing it back.
            headerView.scrollBy(dx, 0)
        }

        bodyView.getChildRecyclerViews().forEach() {
            if (it != recyclerView) {
                it.scrollBy(dx, 0)
            }
        }
    }

    fun reset() {
        // Clears a touch left pending, e.g. when an up or cancel never reached this listener.
        touchedRecyclerView = null
    }

    /**
     * Set only on the recyclerview being touched; passes its fling on to the header and body
     * recyclerviews and removes itself from all of them, so it doesn't consume later flings.
     */
    private val flingListener = object : RecyclerView.OnFlingListener() {

        override fun onFling(velocityX: Int, velocityY: Int): Boolean {

            // Remove the fling listener from all recyclerviews, and fling each of them manually.
            headerView.onFlingListener = null
            // Each recyclerview flings with the same velocity so they decelerate alike and stay
            // aligned.
            headerView.fling(velocityX, velocityY)

            bodyView.getChildRecyclerViews().forEach {
                val bodyRow = it as? RecyclerView
                bodyRow?.onFlingListener = null
                bodyRow?.fling(velocityX, velocityY)
            }

            // True consumes the fling, so the touched recyclerview doesn't fling a second time
            // itself.
            return true
        }
    }
}
