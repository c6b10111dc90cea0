package com.telsavik.airtable.type.provider.renderer.compose.detail.date.dropdownfilter

import android.content.Context
import kotlinx.serialization.Serializable

/**
 * Initially when you select, or edit a date filter dropdown from the view configuration menu, you will
 * be presented with a list of [DateFilterMode]s. Each [DateFilterMode] represents a specific option from this
 * list
 */
@Serializable(with = DateFilterModeSerializer::class)
sealed interface DateFilterMode {
  /**
   * Identifier compared against the string passed to onFilterSelected to find the mode to apply.
   */
  val mode: String
  val timeZone: String
  val shouldUseCorrectTimeZoneForFormulaicColumn: Boolean

  /**
   * Builds this option's row, which compares itself with the selected mode to show whether it is
   * chosen.
   */
  fun toUiState(
    context: Context,
    selectedDateFilter: DateFilterMode?
  ): DateBottomSheetContentUiState.FilterOptionUiState
}
