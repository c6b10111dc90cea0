package com.telsavik.airtable.model.lib.interfaces.pivottable

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.model.lib.interfaces.PageElementExpandedRow

/**
 * Row preview list settings of a pivot table page element: whether the list is enabled,
 * the optional expanded row, and the visible column IDs.
 */
data class PivotTablePageElementRowPreviewList(
    val isEnabled: Boolean,
    val expandedRow: PageElementExpandedRow?,
    val visibleColumnIds: List<ColumnId>,
)
