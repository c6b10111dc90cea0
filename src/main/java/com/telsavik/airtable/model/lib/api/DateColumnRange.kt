/*
 * Serializable range of date columns, with an optional label and color.
 */
package com.telsavik.airtable.model.lib.api

import kotlinx.serialization.Serializable

@Serializable
data class DateColumnRange(
    val startColumnId: String,
    val endColumnId: String? = null,
    val label: String? = null,
    val color: String? = null,
) {
    /**
     * Ignores label and color, and two null end ids count as equal.
     */
    fun hasSameColumns(other: DateColumnRange): Boolean =
        this.startColumnId == other.startColumnId && this.endColumnId == other.endColumnId
}
