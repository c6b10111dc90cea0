/*
 * A horizontal RecyclerView for one row's cells; each constructor installs a horizontal,
 * non-reversed LinearLayoutManager. After every layout pass, onLayout sums the children's widths
 * against the row width minus its reserved margins. If they fall short, it widens the last child
 * to fill the gap.
 */
package com.telsavik.airtable.component.view.airtableviews.grid.row

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telsavik.airtable.R

/**
 * The horizontal row that holds all the GridTableCell's. The last cell in a
 * RecyclerView of GridTableCell's is stretched to cover the remaining width when the
 * cells don't fill the row.
 */
open class GridTableRow : RecyclerView {

  private val isLandscape =
    resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
  private val portraitMargins = 2 * resources.getDimensionPixelSize(R.dimen.grid_table_horizontal_margin)
  /**
   * Landscape also reserves the narrow record width taken by the primary field cell at the row's
   * start.
   */
  private val landscapeMargins =
    portraitMargins + resources.getDimensionPixelSize(R.dimen.grid_table_record_width_narrow)

  constructor(context: Context) : super(context) {
    layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
  }
  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
  }

  override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    super.onLayout(changed, l, t, r, b)
    // Example in portrait with a 1000px row and 16px margins: adjusted width is 968; children of
    // 300 and 400 sum to 700, so the last child becomes 1000 - (700 - 400) - 32 = 668 and the
    // cells then sum to exactly 968.
    val adjustedWidth = width - if (isLandscape) landscapeMargins else portraitMargins
    var totalCellAndTrailingPaddingWidth = 0

    children.forEach { child: View ->
      totalCellAndTrailingPaddingWidth += child.width
      // Once the running sum passes the available width the cells already overflow, so onLayout
      // returns without stretching anything.
      if (totalCellAndTrailingPaddingWidth > adjustedWidth) return
    }

    if (childCount > 0 && adjustedWidth > totalCellAndTrailingPaddingWidth) {
      getChildAt(childCount - 1)?.let {  view ->
        view.layoutParams.width =
            width - (totalCellAndTrailingPaddingWidth - view.width) - if (isLandscape) landscapeMargins else portraitMargins
        // The relayout that follows sees the sum equal to the adjusted width, so the stretch is
        // not applied again.
        view.invalidate()
        view.requestLayout()
      }
    }
  }
}
