/*
 * Lists the fixed-interval date filter modes with their wire strings; DateFilterValueSerializer
 * tests this enum first, and fromString scans the entries in order, returning null when none
 * match.
 */
package com.telsavik.airtable.model.lib.api.filters

enum class FixedIntervalMode(
	val value: String,
) {
	TODAY(
		value = "today"
	),
	TOMORROW(
		value = "tomorrow"
	),
	YESTERDAY(
		value = "yesterday"
	),
	ONE_WEEK_AGO(
		value = "oneWeekAgo"
	),
	ONE_WEEK_FROM_NOW(
		value = "oneWeekFromNow"
	),
	ONE_MONTH_AGO(
		value = "oneMonthAgo"
	),
	ONE_MONTH_FROM_NOW(
		value = "oneMonthFromNow"
	);
	companion object {
		fun fromString(withValue: kotlin.String): FixedIntervalMode? {
			for (mode in FixedIntervalMode.entries) {
				if (mode.value == withValue) {
					return mode
				}
			}
			return null
		}
	}
}
