/*
 * Holds a group header row view and remembers the GroupHeader last bound to it. It passes the
 * header, whether it sits at position 0, and the row-unit map on to the row view.
 */
package com.telsavik.airtable.component.view.airtableviews.grid

import com.telsavik.airtable.component.view.airtableviews.grid.row.GridTableGroupHeaderRow
import com.telsavik.airtable.model.lib.api.GroupHeader
import com.telsavik.airtable.rowunits.RowUnit

class GridTableGroupHeaderViewHolder(
  itemView: GridTableGroupHeaderRow
) : GridTableScrollableRowViewHolder(itemView) {
  var groupHeader: GroupHeader? = null

  fun bind(
    groupHeader: GroupHeader,
    isFirst: Boolean,
    tableIdToRowUnit: Map<String, RowUnit>
  ) {
    this.groupHeader = groupHeader
    (itemView as GridTableGroupHeaderRow).bind(groupHeader, isFirst, tableIdToRowUnit)
  }
}
