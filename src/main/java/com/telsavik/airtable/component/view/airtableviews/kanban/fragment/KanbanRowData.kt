/*
 * Snapshot of search text, row ids and string-keyed row units built by each combined emission.
 */
package com.telsavik.airtable.component.view.airtableviews.kanban.fragment

import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.rowunits.RowUnit

data class KanbanRowData(
    val searchQuery: String,
    val rowIds: List<RowId>,
    val rowUnits: Map<String, RowUnit>,
)
