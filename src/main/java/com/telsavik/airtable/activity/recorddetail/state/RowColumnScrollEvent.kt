/*
 * Describes a request to scroll to a column within a given row, either by column position or by
 * column id. Both variants start with scrolled false, and scrolled() returns a copy with it set
 * true while keeping row, target and animation choice.
 */
package com.telsavik.airtable.activity.recorddetail.state

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId

sealed interface RowColumnScrollEvent {
    val rowId: RowId
    val animateScroll: Boolean
    val scrolled: Boolean

    // Returns a copy of this event marked as already scrolled.
    fun scrolled(): RowColumnScrollEvent = when (this) {
        is ByColumnId -> copy(scrolled = true)
        is ByIndex -> copy(scrolled = true)
    }

    /**
     * Targets the column by integer index, and nothing here checks that index against a range.
     */
    data class ByIndex(
        override val rowId: RowId,
        val index: Int,
        override val animateScroll: Boolean,
        override val scrolled: Boolean = false,
    ): RowColumnScrollEvent
    data class ByColumnId(
        val columnId: ColumnId,
        override val rowId: RowId,
        override val animateScroll: Boolean,
        override val scrolled: Boolean = false,
    ): RowColumnScrollEvent
}
