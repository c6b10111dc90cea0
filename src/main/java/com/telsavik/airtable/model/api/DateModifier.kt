/*
 * Describes one date filter modifier: its JSON value, a string resource for display, and which
 * kind of comparison value it needs; the companion holds JSON property names used in comparison
 * objects.
 */
package com.telsavik.airtable.model.api

import androidx.annotation.StringRes

data class DateModifier(
  val jsonValue: String,
  @StringRes val humanReadableValueResource: Int,
  val comparisonValueType: DateComparisonValueType
) {
  companion object {
    const val COMPARISON_JSON_PROPERTY_MODE = "mode"
    const val COMPARISON_JSON_PROPERTY_TIMEZONE = "timeZone"
    const val COMPARISON_JSON_PROPERTY_INTEGER = "numberOfDays"
    const val COMPARISON_JSON_PROPERTY_DATE = "exactDate"
    const val COMPARISON_JSON_PROPERTY_SHOULD_USE_CORRECT_TIMEZONE_FOR_FORMULAIC_COLUMN = "shouldUseCorrectTimeZoneForFormulaicColumn"

    @JvmStatic
    fun getComparisonValueJsonPropertyName(comparisonValueType: DateComparisonValueType?): String? =
      when (comparisonValueType) {
        DateComparisonValueType.DATE -> COMPARISON_JSON_PROPERTY_DATE
        DateComparisonValueType.INTEGER -> COMPARISON_JSON_PROPERTY_INTEGER
        else -> null
      }
    }
}
