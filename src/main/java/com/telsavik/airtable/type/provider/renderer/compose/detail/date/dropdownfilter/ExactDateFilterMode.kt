/*
 * Builds the dropdown row state for an exact-date filter option. toUiState compares this option's
 * mode with the selected filter. When that filter is an ExactDateFilterMode, it parses the
 * filter's ISO date string and formats it for display. The parsed time value becomes the row's
 * value only while this option is selected.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.date.dropdownfilter

import android.content.Context
import com.telsavik.airtable.type.provider.renderer.compose.detail.date.dropdownfilter.DateBottomSheetContentUiState.FilterOptionUiState
import com.telsavik.airtable.type.provider.renderer.compose.detail.date.dropdownfilter.DateBottomSheetContentUiState.FilterOptionUiState.FilterType
import java.util.Calendar
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * A Date Filter mode that sets an [exactDate], kept as an ISO date string.
 *
 * [emptyResId] and [dialogTitleResId] are not serialized.
 */
@Serializable
data class ExactDateFilterMode(
    override val timeZone: String = Calendar.getInstance().timeZone.id,
    override val shouldUseCorrectTimeZoneForFormulaicColumn: Boolean = true,
    override val mode: String,
    val exactDate: String? = null,
    @Transient
    val emptyResId: Int? = null,
    @Transient
    val dialogTitleResId: Int? = null,
): DateFilterMode {
    override fun toUiState(context: Context, selectedDateFilter: DateFilterMode?): FilterOptionUiState {
        // Selection is decided by the mode string alone, so a selected filter with the same mode
        // marks this row selected even when it has no date.
        val isSelected = selectedDateFilter?.mode == this.mode
        val selectedExactDate = (selectedDateFilter as? ExactDateFilterMode)?.exactDate?.let {
            isoDateFormatterWithUTCTimezone.parse(it)
        }

        val selectedExactDateValue = selectedExactDate?.time

        // A formatted date appears only when this row is selected and the selected filter held an
        // exact date. Otherwise the title falls back to the empty label, so emptyResId must be set
        // in that case.
        val selectionString = if (isSelected && selectedExactDateValue != null && selectedExactDate != null) {
            shortDisplayFormatterWithUTCTimezone.format(selectedExactDate)
        } else {
            null
        }

        // Without a selected date the option shows its empty label.
        val title = selectionString ?: context.resources.getString(emptyResId!!)

        return FilterOptionUiState(
            rowTitle = title,
            isSelected = isSelected,
            dialogTitleResId = dialogTitleResId,
            mode = mode,
            type = FilterType.Exact,
            value = if (isSelected) selectedExactDateValue else null,
        )
    }

}
