/*
 * Immutable display data for one gallery record: the visible text and color, its extra columns, an
 * optional cover image and optional record-detail navigation arguments.
 */
package com.telsavik.airtable.interfaces.layout.elements.gallery

import androidx.annotation.ColorRes
import com.telsavik.airtable.interfaces.layout.elements.shared.RecordDetailNavArgs
import com.telsavik.airtable.interfaces.layout.elements.shared.RowImageViewState
import com.telsavik.airtable.rowunits.RowUnit

/**
 * Data-class equality compares every field, including the nested column list, so two rows with
 * equal contents are equal.
 */
internal data class GalleryPageElementRowState(
    val title: String,
    val rowUnit: RowUnit,
    @ColorRes val recordColorResId: Int?,
    val nonTitleColumns: List<NonTitleColumnState>,
    val recordDetailNavArgs: RecordDetailNavArgs?,
    // null when no cover image is shown for the row.
    val coverImage: RowImageViewState? = null,
)
