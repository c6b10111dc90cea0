/*
 * Pairs a row id with a date range index, and id joins both with a hyphen once, at construction.
 */
package com.telsavik.airtable.model.lib.interfaces.calendars

import com.telsavik.airtable.core.lib.basevalues.RowId

data class CalendarCompositeRowId(
	val rowId: RowId,
	val calendarDateRangeIndex: Int,
) {

	val id: String = "$rowId-$calendarDateRangeIndex"
}
