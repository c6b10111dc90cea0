/*
 * Settings for one grouping level: sort direction, grouping column, whether empty groups show, and
 * whether group counts are hidden.
 */
package com.telsavik.airtable.model.lib.interfaces

import com.telsavik.airtable.core.lib.basevalues.ColumnId

data class PageElementGroupLevel(
    val ascending: Boolean,
    val columnId: ColumnId,
    val emptyGroupState: EmptyGroupState,
    val shouldHideGroupCounts: Boolean,
) {
    enum class EmptyGroupState {
        SHOWN,

        HIDDEN,
    }
}
