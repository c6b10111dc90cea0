/*
 * Holds a record row view, remembers the typed id of the row last bound, and hands the row data to
 * the view. On each scroll reset, the base class first positions the inner horizontal list. In
 * portrait only, the primary field's text alpha is then set from that position and offset.
 */
package com.telsavik.airtable.component.view.airtableviews.grid

import android.content.res.Configuration
import com.telsavik.airtable.component.view.airtableviews.grid.listener.getAlphaFromScrollPosition
import com.telsavik.airtable.component.view.airtableviews.grid.row.GridTableRecordRow
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.Row
import com.telsavik.airtable.rowunits.RowUnit

class GridTableRecordRowViewHolder(
  itemView: GridTableRecordRow
) : GridTableScrollableRowViewHolder(itemView) {

  /**
   * Stays null until the first bind, then holds the most recently bound row's id.
   */
  var rowId: RowId? = null

  /**
   * Captured once per holder, so the portrait check uses the orientation at the time the holder
   * was created.
   */
  private val isLandscape = itemView.resources.configuration.orientation ==
    Configuration.ORIENTATION_LANDSCAPE

  // Remembers the row id and passes the row data on to the row view
  fun bind(
    row: Row,
    primaryColumn: Column,
    tableIdToRowUnit: Map<String, RowUnit>,
    rowColor: String?,
    searchQuery: String?
  ) {
    // Stored before the view is updated, so the id matches the data passed to setData.
    rowId = assertModelIdType(row.id, RowId::class.java)
    (itemView as GridTableRecordRow).setData(row, primaryColumn, tableIdToRowUnit, rowColor, searchQuery)
  }

  /**
   * The base scroll runs first, then in portrait the primary field's alpha is computed from the
   * same itemPosition and xOffset, keeping the fade consistent with the shared horizontal scroll.
   */
  override fun resetScroll(itemPosition: Int, xOffset: Int) {
    super.resetScroll(itemPosition, xOffset)

    val itemView = itemView as GridTableRecordRow
    if (!isLandscape) {
      itemView.primaryFieldCell.setTextAlpha(
        getAlphaFromScrollPosition(itemView.context, itemPosition, xOffset)
      )
    }
  }
}
