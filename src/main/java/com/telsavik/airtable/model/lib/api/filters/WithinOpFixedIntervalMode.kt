/*
 * Lists the within-operator fixed-interval modes, each with its wire string: rolling past and next
 * spans, to-date periods and whole calendar periods. WithinOpFixedIntervalModeDateValue resolves
 * its mode through fromString and throws when it gets null for an unknown string.
 */
package com.telsavik.airtable.model.lib.api.filters

enum class WithinOpFixedIntervalMode(
	val value: String,
) {
	PAST_WEEK(
		value = "pastWeek"
	),
	PAST_MONTH(
		value = "pastMonth"
	),
	PAST_YEAR(
		value = "pastYear"
	),
	NEXT_WEEK(
		value = "nextWeek"
	),
	NEXT_MONTH(
		value = "nextMonth"
	),
	NEXT_YEAR(
		value = "nextYear"
	),
	THIS_WEEK_TO_DATE(
		value = "thisWeekToDate"
	),
	THIS_MONTH_TO_DATE(
		value = "thisMonthToDate"
	),
	THIS_YEAR_TO_DATE(
		value = "thisYearToDate"
	),
	THIS_CALENDAR_WEEK(
		value = "thisCalendarWeek"
	),
	THIS_CALENDAR_MONTH(
		value = "thisCalendarMonth"
	),
	THIS_CALENDAR_YEAR(
		value = "thisCalendarYear"
	);
	companion object {
		fun fromString(withValue: kotlin.String): WithinOpFixedIntervalMode? {
			for (mode in WithinOpFixedIntervalMode.entries) {
				if (mode.value == withValue) {
					return mode
				}
			}
			return null
		}
	}
}
