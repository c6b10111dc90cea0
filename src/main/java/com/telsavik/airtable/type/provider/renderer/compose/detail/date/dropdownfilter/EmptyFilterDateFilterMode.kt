/*
 * Describes a serializable date filter mode for the Empty filter option, defaulting its time zone
 * to the device's current zone ID, and turns itself into a selectable row for the date bottom
 * sheet.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.date.dropdownfilter

import android.content.Context
import androidx.annotation.StringRes
import java.util.Calendar
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The string resource ID is excluded from serialization, so a decoded instance gets null, and
 * toUiState needs it set.
 */
@Serializable
data class EmptyFilterDateFilterMode(
  override val timeZone: String = Calendar.getInstance().timeZone.id,
  override val shouldUseCorrectTimeZoneForFormulaicColumn: Boolean = true,
  override val mode: String,
  @Transient
  @StringRes val stringResId: Int? = null,
) : DateFilterMode {

  /**
   * A row counts as selected when the mode strings match, whatever the other filter's class; a
   * null selection is never selected.
   */
  override fun toUiState(context: Context, selectedDateFilter: DateFilterMode?) =
    DateBottomSheetContentUiState.FilterOptionUiState(
      rowTitle = context.resources.getString(stringResId!!),
      isSelected = selectedDateFilter?.mode == mode,
      type = DateBottomSheetContentUiState.FilterOptionUiState.FilterType.Empty,
      mode = mode,
    )
}
