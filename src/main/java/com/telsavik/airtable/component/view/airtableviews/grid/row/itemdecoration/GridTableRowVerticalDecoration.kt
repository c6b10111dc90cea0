/*
 * Adds a vertical margin only outside the first and last rows of the list and never touches the
 * left or right offsets.
 */
package com.telsavik.airtable.component.view.airtableviews.grid.row.itemdecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves [verticalMargin] above the first row and below the last row of the grid body.
 */
class GridTableRowVerticalDecoration(
    private val verticalMargin: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view that is being removed or not yet bound has no adapter position and gets no
        // offset.
        if (position == RecyclerView.NO_POSITION) return
        if (position == 0) outRect.top = verticalMargin
        // With a single item, position 0 is also the last, so that row gets both margins.
        if (position == state.itemCount - 1) outRect.bottom = verticalMargin
    }
}
