package com.telsavik.airtable.activity.search.ui.fragments

import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.rowunits.RowUnit

/**
 * A row shown as a suggestion, with the text of its primary column and its row unit.
 */
data class RowSuggestion(
    val rowId: RowId,
    val primaryColumnText: String,
    val rowUnit: RowUnit,
)
