/*
 * Enumerates calendar display modes: day, week, month and unscheduled.
 */
package com.telsavik.airtable.model.lib.interfaces.calendars

enum class CalendarDisplayMode {
	DAY,
	WEEK,
	MONTH,
	UNSCHEDULED
}
