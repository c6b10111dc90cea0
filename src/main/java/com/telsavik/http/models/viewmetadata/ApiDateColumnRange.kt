/*
 * Serializable view metadata tying a start date column to an optional end column, label and color.
 */
package com.telsavik.http.models.viewmetadata

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import kotlinx.serialization.Serializable

/**
 * Only startColumnId is required, and the other fields become null when absent from the JSON.
 */
@Serializable
data class ApiDateColumnRange(
    val startColumnId: ColumnId,
    val endColumnId: ColumnId? = null,
    val label: String? = null,
    val color: String? = null,
)
