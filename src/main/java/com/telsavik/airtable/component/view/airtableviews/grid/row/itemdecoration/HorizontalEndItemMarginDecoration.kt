/*
 * Sets the left and right offsets of items in a horizontal list, so that a margin falls after the
 * last item and, optionally, before the first.
 */
package com.telsavik.airtable.component.view.airtableviews.grid.row.itemdecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gives the last item of a horizontal row a margin at its end and, when [includeFirstItem] is set,
 * the first item one at its start; in RTL the start is on the right.
 */
class HorizontalEndItemMarginDecoration(
    private val margin: Int,
    private val includeFirstItem: Boolean,
    private val isRTL: Boolean,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        // With margin 16, includeFirstItem set and 3 items, position 0 gets start 16, position 2
        // gets end 16, and position 1 gets 0 on both sides.
        val start = if (includeFirstItem && position == 0) margin else 0
        val end = if (position == state.itemCount - 1) margin else 0
        // In RTL the start value goes on the right and the end value on the left, so the first
        // item's gap faces the right edge.
        if (isRTL) {
            outRect.right = start
            outRect.left = end
        } else {
            outRect.left = start
            outRect.right = end
        }
    }
}
