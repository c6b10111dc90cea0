/*
 * Enumerates three calendar position choices: current date, the record closest to it, or an exact
 * date.
 */
package com.telsavik.airtable.model.lib.interfaces.calendars

enum class CalendarPosition {
	CURRENT_DATE,
	RECORD_CLOSEST_TO_CURRENT_DATE,
	EXACT_DATE
}
