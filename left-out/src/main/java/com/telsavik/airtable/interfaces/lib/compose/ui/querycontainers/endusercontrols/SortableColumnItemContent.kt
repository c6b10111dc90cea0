/*
 * Draws one row of the sortable-column list for a lazy item index, with the row's look chosen by
 * the kind of UiSortOption at that position. Column rows report their ColumnId through
 * onColumnIdSelected, and the Default row calls onDefaultOptionSelected.
 */
package com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.endusercontrols

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.interfaces.lib.compose.ui.R

class SortableColumnItemContent(
    private val items: List<UiSortOption>,
    private val onColumnIdSelected: (columnId: ColumnId) -> Unit,
    private val onDefaultOptionSelected: () -> Unit,
) : @Composable LazyItemScope.(index: Int) -> Unit {
    @Composable
    override fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        // An index outside items throws, so the item count given to the list must equal
        // items.size.
        when (val uiSortOption = items[index]) {
            is UiSortOption.Column -> {
                // For columns, the red flag follows isDefault.
                SortColumnItem(
                    text = uiSortOption.name,
                    isChecked = uiSortOption.isChecked,
                    isRed = uiSortOption.isDefault,
                    onClick = { onColumnIdSelected(uiSortOption.id) }
                )
            }

            is UiSortOption.Default -> {

                // Both the label and the red flag follow isEmpty: when empty, the row shows
                // sort_created_option_label in red; otherwise it shows sort_default_option_label,
                // not red.
                SortColumnItem(
                    text = stringResource(
                        if (uiSortOption.isEmpty) {
                            R.string.sort_created_option_label
                        } else {
                            R.string.sort_default_option_label
                        }
                    ),
                    isChecked = uiSortOption.isChecked,
                    isRed = uiSortOption.isEmpty,
                    onClick = onDefaultOptionSelected
                )
            }
        }
    }
}
