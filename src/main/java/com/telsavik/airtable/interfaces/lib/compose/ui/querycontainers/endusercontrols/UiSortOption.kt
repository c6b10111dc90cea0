/*
 * Models the sort choices offered to end users: either one specific column or the default sort,
 * each carrying its checked state.
 */
package com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.endusercontrols

import com.telsavik.airtable.core.lib.basevalues.ColumnId

sealed interface UiSortOption {
    val isChecked: Boolean

    data class Column(
        val id: ColumnId,
        val name: String,
        val isDefault: Boolean,
        override val isChecked: Boolean,
    ) : UiSortOption

    data class Default(
        val isEmpty: Boolean,
        override val isChecked: Boolean,
    ) : UiSortOption
}
