/*
 * Defines the sealed DateFilterMode contract, which is serialized through
 * DateFilterModeSerializer. It also defines two ordered option lists that mix modes with divider
 * entries: one for the regular operators and one for "is within". The view model shows one list or
 * the other depending on the operator. It also searches allFilters by mode string to rebuild a
 * tapped option, and formats exact and range dates with the shared UTC ISO formatter. Top-level
 * properties initialize in textual order, so the two lists must stay above allFilters, and
 * allFilters must stay above the derived mode lists numericFilters and emptyFilters.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.date.dropdownfilter

import android.content.Context
import com.telsavik.airtable.R
import com.telsavik.airtable.model.lib.api.filters.ExactDateMode
import com.telsavik.airtable.model.lib.api.filters.FixedIntervalMode
import com.telsavik.airtable.model.lib.api.filters.VariableIntervalMode
import com.telsavik.airtable.model.lib.api.filters.WithinExactDateMode
import com.telsavik.airtable.model.lib.api.filters.WithinOpFixedIntervalMode
import com.telsavik.airtable.model.lib.api.filters.WithinOpVariableIntervalMode
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlinx.serialization.Serializable

/**
 * Initially when you select, or edit a date filter dropdown from the view configuration menu, you will
 * be presented with a list of [DateFilterMode]s. Each [DateFilterMode] represents a specific option from this
 * list
 */
@Serializable(with = DateFilterModeSerializer::class)
sealed interface DateFilterMode {
  /**
   * This is the key onFilterSelected matches against the tapped string. The lists fill it from the
   * .value of the mode enums, so each mode string should appear only once across both lists. If
   * one appears twice, the entry in the regular list shadows the one in the "is within" list.
   */
  val mode: String
  val timeZone: String
  val shouldUseCorrectTimeZoneForFormulaicColumn: Boolean

  /**
   * selectedDateFilter is whatever setFilter decoded, or null when nothing is selected. The view
   * model passes its application context and uses the returned row exactly as given.
   */
  fun toUiState(
    context: Context,
    selectedDateFilter: DateFilterMode?
  ): DateBottomSheetContentUiState.FilterOptionUiState
}

/**
 * Dropdown options for the date filter, with dividers between the groups.
 */
val dateModeFilterOptions: List<Any> = mutableListOf(
  EmptyFilterDateFilterMode(
    mode = FixedIntervalMode.TODAY.value,
    stringResId = R.string.date_modifier_today,
  ),
  EmptyFilterDateFilterMode(
    mode = FixedIntervalMode.TOMORROW.value,
    stringResId = R.string.date_modifier_tomorrow,
  ),
  EmptyFilterDateFilterMode(
    mode = FixedIntervalMode.YESTERDAY.value,
    stringResId = R.string.date_modifier_yesterday,
  ),
  ExactDateFilterMode(
    mode = ExactDateMode.EXACT_DATE.value,
    emptyResId = R.string.date_modifier_exact_date,
    dialogTitleResId = R.string.date_modifier_exact_date_capitalized,
  ),
  DateBottomSheetContentUiState.FilterDividerUiState,
  NumberFilterDateFilterMode(
    mode = VariableIntervalMode.DAYS_AGO.value,
    emptyResId = R.string.date_modifier_n_days_ago_placeholder,
    valueResId = R.plurals.date_modifier_n_days_ago,
    dialogTitleResId = R.string.date_modifier_days_ago_capitalized,
  ),
  NumberFilterDateFilterMode(
    mode = VariableIntervalMode.DAYS_FROM_NOW.value,
    emptyResId = R.string.date_modifier_n_days_from_now_placeholder,
    valueResId = R.plurals.date_modifier_n_days_from_now,
    dialogTitleResId = R.string.date_modifier_days_from_now_capitalized,
  ),
  DateBottomSheetContentUiState.FilterDividerUiState,
  EmptyFilterDateFilterMode(
    mode = FixedIntervalMode.ONE_WEEK_AGO.value,
    stringResId = R.string.date_modifier_one_week_ago,
  ),
  EmptyFilterDateFilterMode(
    mode = FixedIntervalMode.ONE_MONTH_AGO.value,
    stringResId = R.string.date_modifier_one_month_ago,
  ),
  DateBottomSheetContentUiState.FilterDividerUiState,
  EmptyFilterDateFilterMode(
    mode = FixedIntervalMode.ONE_WEEK_FROM_NOW.value,
    stringResId = R.string.date_modifier_one_week_from_now,
  ),
  EmptyFilterDateFilterMode(
    mode = FixedIntervalMode.ONE_MONTH_FROM_NOW.value,
    stringResId = R.string.date_modifier_one_month_from_now,
  ),
)

/**
 * Dropdown options for the "is within" date filter, with dividers between the groups.
 */
val dateModeFilterWithinOptions: List<Any> = mutableListOf(
  NumberFilterDateFilterMode(
    mode = WithinOpVariableIntervalMode.PAST_NUMBER_OF_DAYS.value,
    emptyResId = R.string.date_modifier_past_n_days_placeholder,
    valueResId = R.plurals.date_modifier_past_n_days,
    dialogTitleResId = R.string.date_modifier_past_number_of_days_capitalized,
  ),
  EmptyFilterDateFilterMode(
    mode = WithinOpFixedIntervalMode.PAST_WEEK.value,
    stringResId = R.string.date_modifier_past_week,
  ),
  EmptyFilterDateFilterMode(
    mode = WithinOpFixedIntervalMode.PAST_MONTH.value,
    stringResId = R.string.date_modifier_past_month,
  ),
  EmptyFilterDateFilterMode(
    mode = WithinOpFixedIntervalMode.PAST_YEAR.value,
    stringResId = R.string.date_modifier_past_year,
  ),
  DateBottomSheetContentUiState.FilterDividerUiState,
  NumberFilterDateFilterMode(
    mode = WithinOpVariableIntervalMode.NEXT_NUMBER_OF_DAYS.value,
    emptyResId = R.string.date_modifier_next_n_days_placeholder,
    valueResId = R.plurals.date_modifier_next_n_days,
    dialogTitleResId = R.string.date_modifier_next_number_of_days_capitalized,
  ),
  EmptyFilterDateFilterMode(
    mode = WithinOpFixedIntervalMode.NEXT_WEEK.value,
    stringResId = R.string.date_modifier_next_week,
  ),
  EmptyFilterDateFilterMode(
    mode = WithinOpFixedIntervalMode.NEXT_MONTH.value,
    stringResId = R.string.date_modifier_next_month,
  ),
  EmptyFilterDateFilterMode(
    mode = WithinOpFixedIntervalMode.NEXT_YEAR.value,
    stringResId = R.string.date_modifier_next_year,
  ),
  DateBottomSheetContentUiState.FilterDividerUiState,
  EmptyFilterDateFilterMode(
    mode = WithinOpFixedIntervalMode.THIS_CALENDAR_WEEK.value,
    stringResId = R.string.interface_date_modifier_this_calendar_week,
  ),
  EmptyFilterDateFilterMode(
    mode = WithinOpFixedIntervalMode.THIS_CALENDAR_MONTH.value,
    stringResId = R.string.date_modifier_this_calendar_month,
  ),
  EmptyFilterDateFilterMode(
    mode = WithinOpFixedIntervalMode.THIS_CALENDAR_YEAR.value,
    stringResId = R.string.date_modifier_this_calendar_year,
  ),
  RangeDateFilterMode(
    mode = WithinExactDateMode.RANGE.value,
    emptyResId = R.string.date_modifier_custom_range_placeholder,
    valueResId = R.string.date_modifier_custom_range,
    dialogTitleResId = R.string.date_modifier_custom_range_capitalized,
  ),
)

/**
 * All dropdown options, the regular ones followed by the "is within" ones.
 */
val allFilters: List<Any> = dateModeFilterOptions + dateModeFilterWithinOptions

/**
 * Modes of all filters that take a number of days.
 */
internal val numericFilters = allFilters.filterIsInstance<NumberFilterDateFilterMode>().map { it.mode }

/**
 * Modes of all filters that take no extra input.
 */
internal val emptyFilters = allFilters.filterIsInstance<EmptyFilterDateFilterMode>().map { it.mode }

/**
 * The 'Z' is a literal character, not a zone pattern, so the UTC zone set below is what makes that
 * suffix true. For example, 0L formats as 1970-01-01T00:00:00.000Z and 86400000L formats as
 * 1970-01-02T00:00:00.000Z. Locale.US keeps the digits ASCII on every device locale.
 */
val isoDateFormatterWithUTCTimezone: SimpleDateFormat =
  SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
    // Without this line SimpleDateFormat would use the device's default zone, and local wall-clock
    // times would carry the literal Z suffix.
    timeZone = TimeZone.getTimeZone("UTC")
  }

/**
 * The short date style comes from the default locale at the moment this property initializes. For
 * example, in a US locale 0L displays as 1/1/70.
 */
val shortDisplayFormatterWithUTCTimezone: DateFormat =
  DateFormat.getDateInstance(DateFormat.SHORT).apply {
    // Formatting in UTC keeps a millisecond value stored as midnight UTC on the same calendar day.
    // Under UTC-5, for example, 0L would otherwise display as 12/31/69.
    timeZone = TimeZone.getTimeZone("UTC")
  }
