/*
 * Renders one day cell of a month calendar. It narrows calendarEvents to the events for the given
 * CalendarDay, then passes them to DayCellView with the shared row-state map, today's date and the
 * row-to-index map. It also passes a click handler that reports only the tapped date.
 */
package com.telsavik.airtable.interfaces.layout.elements.calendar

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.telsavik.airtable.model.lib.interfaces.calendars.CalendarCompositeRowId
import com.kizitonwose.calendar.core.CalendarDay
import java.time.LocalDate

/**
 * Day content of the month calendar: renders the day cell with the events for that day.
 */
internal class CalendarMonthViewDayContent(
    private val rowStateById: Map<CalendarCompositeRowId, CalendarPageElementRowState>,
    private val today: LocalDate,
    private val rowToDayIndexMap: Map<CalendarCompositeRowId, Int>,
    private val calendarEvents: List<CalendarCompositeRowId>,
    private val onDayClick: (LocalDate) -> Unit,
) {
    @Composable
    operator fun invoke(scope: BoxScope, day: CalendarDay) {
        // Runs again on each invocation, using the same rowStateById and calendarEvents for every
        // day of the month.
        val dayEventList = getEventListForDay(day, rowStateById, calendarEvents)
        // Remember the day click handler, keyed on onDayClick
        val stableDayClick = remember(onDayClick) {
            { calendarDay: CalendarDay -> onDayClick(calendarDay.date) }
        }
        // DayCellView calls back with a CalendarDay, so the remembered lambda converts it to the
        // LocalDate that onDayClick expects.
        DayCellView(
            rowStateById = rowStateById,
            day = day,
            today = today,
            dayIndexByRowId = rowToDayIndexMap,
            events = dayEventList,
            onClick = stableDayClick,
        )
    }
}
