package com.telsavik.airtable.component.view.airtableviews.grid

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telsavik.airtable.component.view.airtableviews.grid.row.GridTableScrollableBaseRow

/**
 * [ViewHolder] for a GridTableRow. Adds the ability to directly reset the scroll position of the
 * internal nested [RecyclerView].
 */
open class GridTableScrollableRowViewHolder(
  itemView: GridTableScrollableBaseRow
) : RecyclerView.ViewHolder(itemView) {
  /**
   * Resets the scroll position of the internal nested [RecyclerView] to the specified [xOffset] and
   * the [itemPosition].
   */
  open fun resetScroll(itemPosition: Int, xOffset: Int) {
    (itemView as GridTableScrollableBaseRow).recyclerView
      .layoutManager
      .let { it as LinearLayoutManager }
      .scrollToPositionWithOffset(itemPosition, xOffset)
  }
}
