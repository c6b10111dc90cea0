/*
 * Pairs a date modifier's JSON value and display string resource with the kind of comparison value
 * it takes; the companion names the JSON properties of a comparison.
 */
package com.telsavik.airtable.model.lib.api

import kotlin.jvm.JvmStatic

data class DateModifier(
	val jsonValue: String,
	val humanReadableValueResource: Int,
	val comparisonValueType: DateComparisonValueType,
) {
	companion object {
		const val COMPARISON_JSON_PROPERTY_MODE = "mode"
		const val COMPARISON_JSON_PROPERTY_DATE = "exactDate"
		const val COMPARISON_JSON_PROPERTY_INTEGER = "numberOfDays"
		const val COMPARISON_JSON_PROPERTY_TIMEZONE = "timeZone"
		const val COMPARISON_JSON_PROPERTY_SHOULD_USE_CORRECT_TIMEZONE_FOR_FORMULAIC_COLUMN = "shouldUseCorrectTimeZoneForFormulaicColumn"

		@JvmStatic
		fun getComparisonValueJsonPropertyName(comparisonValueType: DateComparisonValueType?): String? {
			// Only DATE and INTEGER map to a property name; EMPTY, RANGE and null all give null.
			return when (comparisonValueType) {
				DateComparisonValueType.DATE -> COMPARISON_JSON_PROPERTY_DATE
				DateComparisonValueType.INTEGER -> COMPARISON_JSON_PROPERTY_INTEGER
				else -> null
			}
		}
	}
}
