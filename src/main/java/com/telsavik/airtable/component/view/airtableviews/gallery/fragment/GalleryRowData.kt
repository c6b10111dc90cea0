/*
 * Holds one combined gallery snapshot: the current search query, ordered row ids, and row units
 * keyed by string.
 */
package com.telsavik.airtable.component.view.airtableviews.gallery.fragment

import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.rowunits.RowUnit

internal data class GalleryRowData(
    val searchQuery: String,
    val rowIds: List<RowId>,
    val rowUnits: Map<String, RowUnit>,
)
