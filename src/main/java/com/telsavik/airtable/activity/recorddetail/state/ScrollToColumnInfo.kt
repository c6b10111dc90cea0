/*
 * Carries a target column, whether it is hidden, and its index among hidden and visible columns.
 */
package com.telsavik.airtable.activity.recorddetail.state

import com.telsavik.airtable.core.lib.basevalues.ColumnId

data class ScrollToColumnInfo(
    val columnId: ColumnId,
    val isInitialColumnIdForAHiddenField: Boolean,
    val indexOfInitialColumnIdInHiddenColumns: Int,
    val indexOfInitialColumnIdInVisibleColumns: Int,
)
