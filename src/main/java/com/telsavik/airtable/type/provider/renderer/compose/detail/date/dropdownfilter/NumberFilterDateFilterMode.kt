/*
 * Describes a serializable date filter made of a mode string and an optional day count, and turns
 * it into one option row for the date bottom sheet. The three resource ids are transient, so they
 * are not kept through serialization. toUiState needs emptyResId, and also valueResId when the
 * selected filter has a day count.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.date.dropdownfilter

import android.content.Context
import java.util.Calendar
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Represents a [DateFilterMode] that combines a mode and number of days, stored in [numberOfDays].
 *
 * @param mode Represents the filter mode.
 * @param numberOfDays The number of days to which the date is filtered to.
 */
@Serializable
data class NumberFilterDateFilterMode(
    override val timeZone: String = Calendar.getInstance().timeZone.id,
    override val shouldUseCorrectTimeZoneForFormulaicColumn: Boolean = true,
    override val mode: String,
    val numberOfDays: Int? = null,
    @Transient val emptyResId: Int? = null,
    @Transient val valueResId: Int? = null,
    @Transient val dialogTitleResId: Int? = null,
) : DateFilterMode {

    override fun toUiState(
        context: Context,
        selectedDateFilter: DateFilterMode?,
    ): DateBottomSheetContentUiState.FilterOptionUiState {
        // Selection is matched by mode string only, so a filter of any type with the same mode
        // marks this row selected.
        val isSelectedOption = selectedDateFilter?.mode == mode
        // The count comes from the selected filter, not this one, and is null when that filter is
        // another type.
        val numberOfDaysForSelection = (selectedDateFilter as? NumberFilterDateFilterMode)?.numberOfDays
        return DateBottomSheetContentUiState.FilterOptionUiState(
            rowTitle = if (isSelectedOption && numberOfDaysForSelection != null) {
                // For a count of 3, the count picks the plural form and also fills its
                // placeholder.
                context.resources.getQuantityString(valueResId!!, numberOfDaysForSelection, numberOfDaysForSelection)
            } else {
                // Used when this row is not selected or the selection carries no count.
                context.resources.getString(emptyResId!!)
            },
            isSelected = isSelectedOption,
            dialogTitleResId = dialogTitleResId,
            mode = mode,
            type = DateBottomSheetContentUiState.FilterOptionUiState.FilterType.Numeric,
            value = if (isSelectedOption) numberOfDaysForSelection else null,
        )
    }
}
