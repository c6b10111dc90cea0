/*
 * Declares the read-only queries that calendar presenters make: whether the view is configured,
 * whether the table has usable calendar data, the date column ranges and range infos, and event
 * infos for the whole current view or for a single row.
 */
package com.telsavik.airtable.component.view.airtableviews.calendar.presenters

import com.telsavik.airtable.component.view.airtableviews.calendar.viewmodels.DateRangeInfo
import com.telsavik.airtable.component.view.airtableviews.calendar.viewmodels.EventInfo
import com.telsavik.airtable.model.api.DateColumnRange

/** Repository used for getting data used by calendar presenters */
interface CalendarRepository {
	fun isViewConfigured(): Boolean

	fun doesTableHaveValidCalendarData(): Boolean

	fun getDateColumnRanges(): List<DateColumnRange>

	fun getDateRangeInfos(): List<DateRangeInfo>

	fun getEventInfoForCurrentView(): List<EventInfo>

	fun getEventInfosForRow(rowId: String): List<EventInfo>
}
