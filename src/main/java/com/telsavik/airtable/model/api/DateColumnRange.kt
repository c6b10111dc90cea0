/*
 * Describes a date range by a required start column and optional end column, label and color.
 */
package com.telsavik.airtable.model.api

import com.telsavik.airtable.corelib.annotations.AutoDeserialized

data class DateColumnRange(
    @AutoDeserialized
    val startColumnId: String,
    @AutoDeserialized
    val endColumnId: String?,
    @AutoDeserialized
    val label: String?,
    @AutoDeserialized
    val color: String?
) {

    /**
     * Compares only the column ids, ignoring label and color; two null end columns count as equal.
     */
    fun hasSameColumns(other: DateColumnRange) =
        this.startColumnId == other.startColumnId && this.endColumnId == other.endColumnId

}
