/*
 * Holds what a kanban card shows for one row: its title, optional cover image and color, column
 * values, and optional arguments for opening the record detail.
 */
package com.telsavik.airtable.interfaces.layout.elements.kanban

import androidx.annotation.DrawableRes
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.interfaces.layout.elements.shared.RecordDetailNavArgs
import com.telsavik.airtable.rowunits.RowUnit

/**
 * isDragPlaceholder defaults to false, so ordinary cards need not set it.
 */
internal data class KanbanItemState(
    val rowId: RowId,
    val coverImage: CoverImageState?,
    @DrawableRes val recordColorResId: Int?,
    val title: String,
    val columnValues: List<ColumnValueState>,
    val shouldWrapCellValues: Boolean,
    val rowUnit: RowUnit,
    val recordDetailNavArgs: RecordDetailNavArgs?,
    val isDragPlaceholder: Boolean = false
)
