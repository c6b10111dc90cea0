/*
 * Runs EndUserControlSortContent with local remembered state so its controls can be tried
 * interactively. That state is a chosen column, an ascending flag and a sort order type seeded
 * from the constructor. Each recomposition rebuilds the option list from the chosen column, and
 * the callbacks write back into the state, which triggers the next recomposition.
 */
package com.telsavik.airtable.interfaces.lib.compose.ui.querycontainers.endusercontrols

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf

import com.telsavik.airtable.core.lib.basevalues.ColumnId

private class PreviewSortContentsContent(
    private val sortOrderType: SortOrderType,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val col1 = ColumnId("col1")
        val col2 = ColumnId("col2")
        val col3 = ColumnId("col3")

        // remember keeps these values across recompositions, so callback writes survive the body
        // rerunning.
        val isAscending = remember { mutableStateOf(true) }
        val selectedColumn = remember { mutableStateOf<ColumnId?>(col1) }
        val selectedSortOrderType = remember { mutableStateOf<SortOrderType?>(sortOrderType) }

        // Exactly one entry is checked: Default when selectedColumn is null, otherwise the column
        // with the matching id; after picking col2, only the second column is checked.
        val sortableColumns = listOf(
            UiSortOption.Default(
                isEmpty = false,
                isChecked = selectedColumn.value == null
            ),
            UiSortOption.Column(
                id = col1,
                name = "Column 1",
                isDefault = false,
                isChecked = selectedColumn.value == col1
            ),
            UiSortOption.Column(
                id = col2,
                name = "Super long column name that should be ellipsized",
                isDefault = true,
                isChecked = selectedColumn.value == col2
            ),
            UiSortOption.Column(
                id = col3,
                name = "Super long column name with default option and should be ellipsized",
                isDefault = false,
                isChecked = selectedColumn.value == col3
            ),
        )

        // Choosing Default also nulls the sort order type, and nothing here sets it back.
        EndUserControlSortContent(
            false,
            sortOrderType = selectedSortOrderType.value,
            isAscending = isAscending.value,
            sortableColumns = sortableColumns,
            onColumnIdChange = {
                selectedColumn.value = it
            },
            onDefaultOptionSelected = {
                selectedColumn.value = null
                selectedSortOrderType.value = null
            },
            onSortOrderDirectionChange = {
                isAscending.value = it
            },
        )
    }

}
