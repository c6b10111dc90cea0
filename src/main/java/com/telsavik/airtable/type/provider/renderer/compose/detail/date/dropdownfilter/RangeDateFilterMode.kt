/*
 * Holds a serializable date-range filter mode, with optional ISO date strings for its ends, and
 * turns it into the row state for the date bottom sheet. toUiState reads the range from the
 * currently selected filter, builds the row title from resource strings, and passes the range on
 * only when this mode is the one selected.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.date.dropdownfilter

import android.content.Context
import java.util.Calendar
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class RangeDateFilterMode(
  override val timeZone: String = Calendar.getInstance().timeZone.id,
  override val shouldUseCorrectTimeZoneForFormulaicColumn: Boolean = true,
  override val mode: String,
  val fromExactDate: String? = null,
  val toExactDate: String? = null,
  @Transient val emptyResId: Int? = null,
  @Transient val valueResId: Int? = null,
  @Transient val dialogTitleResId: Int? = null,
) : DateFilterMode {

  override fun toUiState(
    context: Context,
    selectedDateFilter: DateFilterMode?
  ): DateBottomSheetContentUiState.FilterOptionUiState {
    // Matches on the mode string alone, not on the filter's class.
    val isFilterSelected = selectedDateFilter?.mode == mode

    // The range comes from the selected filter, not from this instance; a missing end on either
    // side yields null.
    val selectedRangeFilterValue = (selectedDateFilter as? RangeDateFilterMode)?.let {
      val parsedFromExactDate = it.fromExactDate?.let { isoDateFormatterWithUTCTimezone.parse(it) }
      val parsedToExactDate = it.toExactDate?.let { isoDateFormatterWithUTCTimezone.parse(it) }
      if (parsedFromExactDate != null && parsedToExactDate != null) {
        parsedFromExactDate to parsedToExactDate
      } else {
        null
      }
    }

    val subtitle = if (isFilterSelected && selectedRangeFilterValue != null) {
      context.resources.getString(
        valueResId!!,
        shortDisplayFormatterWithUTCTimezone.format(selectedRangeFilterValue.first),
        shortDisplayFormatterWithUTCTimezone.format(selectedRangeFilterValue.second),
      )
    } else {
      context.resources.getString(emptyResId!!)
    }

    return DateBottomSheetContentUiState.FilterOptionUiState(
      rowTitle = subtitle,
      isSelected = isFilterSelected,
      dialogTitleResId = dialogTitleResId,
      mode = mode,
      type = DateBottomSheetContentUiState.FilterOptionUiState.FilterType.Range,
      value = selectedRangeFilterValue.takeIf { isFilterSelected }?.let { (from, to) ->
        from.time to to.time
      },
    )
  }
}
