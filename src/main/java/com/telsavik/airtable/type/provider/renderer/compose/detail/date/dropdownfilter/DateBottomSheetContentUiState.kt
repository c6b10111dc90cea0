/*
 * Models the rows of a date filter bottom sheet, where each row is either a selectable filter
 * option or a divider.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.date.dropdownfilter

import androidx.annotation.StringRes

data class DateBottomSheetContentUiState(
    val filterOptions: List<DateBottomSheetItemUiState> = emptyList(),
) {
    sealed class DateBottomSheetItemUiState

    /**
     * value is typed Any?, so code that reads it must cast it itself.
     */
    data class FilterOptionUiState(
        val rowTitle: String,
        val isSelected: Boolean,
        @StringRes val dialogTitleResId: Int? = null,
        val mode: String,
        val type: FilterType,
        val value: Any? = null,
    ) : DateBottomSheetItemUiState() {
        enum class FilterType {
            Empty,
            Exact,
            Range,
            Numeric,
        }
    }

    /**
     * A singleton, so all divider rows compare equal.
     */
    data object FilterDividerUiState: DateBottomSheetItemUiState()
}
