/*
 * Calls the month overview view takes: loading event dates with its month range, moving to or
 * selecting a day, and updating days when events are created, changed or deleted.
 */
package com.telsavik.airtable.component.view.airtableviews.calendar.presenters

import com.telsavik.airtable.android.core.lib.ui.View
import java.time.LocalDate
import java.time.YearMonth

interface CalendarOverviewViewContract : View {
    fun setCalendarData(datesToEvents: List<LocalDate>, initialMonth: YearMonth, firstMonth: YearMonth, lastMonth: YearMonth)
    fun navigateToDay(date: LocalDate)
    fun setDaySelected(date: LocalDate?)
    fun onEventCreated(dates: List<LocalDate>)
    fun onEventChanged(oldDates: List<LocalDate>, newDates: List<LocalDate>)
    fun onEventDestroyed(dates: List<LocalDate>)
}
