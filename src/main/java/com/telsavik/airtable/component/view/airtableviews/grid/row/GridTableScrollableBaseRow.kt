package com.telsavik.airtable.component.view.airtableviews.grid.row

import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import com.telsavik.airtable.R
import com.telsavik.airtable.component.view.airtableviews.grid.row.itemdecoration.HorizontalEndItemMarginDecoration

/**
 * GridTableScrollableBaseRow contains the recyclerview which houses all the cells for a particular row,
 * used by [GridTableRecordRow]
 */
open class GridTableScrollableBaseRow(context: Context) : FrameLayout(context) {

  protected val isLandscape =
    resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
  protected val isRTL =
    context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

  protected val horizontalMargin = resources.getDimensionPixelSize(R.dimen.grid_table_horizontal_margin)

  /**
   * Subclasses set the adapter. Fixed size keeps adapter changes from re-measuring the row, whose
   * size comes from its parent.
   */
  val recyclerView = GridTableRow(context).apply {
    id = R.id.grid_view_record_recycler_view

    layoutParams = FrameLayout.LayoutParams(
        MATCH_PARENT,
        MATCH_PARENT
    )
    setHasFixedSize(true)

    // We set adapter of the RecyclerView later on for specific subclasses
    addItemDecoration(
        HorizontalEndItemMarginDecoration(
            horizontalMargin,
            !isLandscape,
            isRTL
        )
    )
  }
}
