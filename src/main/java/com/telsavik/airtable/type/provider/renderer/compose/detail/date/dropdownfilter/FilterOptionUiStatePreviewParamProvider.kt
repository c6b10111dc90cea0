/*
 * Supplies sample FilterOptionUiState values to Compose previews through PreviewParameterProvider,
 * so one preview can render each state in turn.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.date.dropdownfilter

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.telsavik.airtable.type.provider.renderer.compose.detail.date.dropdownfilter.DateBottomSheetContentUiState.FilterOptionUiState
import com.telsavik.airtable.type.provider.renderer.compose.detail.date.dropdownfilter.DateBottomSheetContentUiState.FilterOptionUiState.FilterType

class FilterOptionUiStatePreviewParamProvider : PreviewParameterProvider<FilterOptionUiState> {
    /**
     * There are two numeric daysFromNow rows. The selected one holds value 5 and a matching title.
     * The unselected one has a null value, just as toUiState leaves value null for unselected
     * rows.
     */
    override val values: Sequence<FilterOptionUiState> = sequenceOf(
        FilterOptionUiState(
            rowTitle = "Next 5 days",
            isSelected = true,
            mode = "daysFromNow",
            type = FilterType.Numeric,
            value = 5
        ),
        FilterOptionUiState(
            rowTitle = "n days from now",
            isSelected = false,
            mode = "daysFromNow",
            type = FilterType.Numeric,
            value = null
        ),
    )
}
