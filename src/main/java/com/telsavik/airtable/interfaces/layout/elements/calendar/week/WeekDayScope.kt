package com.telsavik.airtable.interfaces.layout.elements.calendar.week

import androidx.compose.foundation.layout.LayoutScopeMarker
import androidx.compose.ui.Modifier
import com.telsavik.airtable.interfaces.layout.elements.calendar.CalendarPageElementRowState
import java.time.temporal.ChronoUnit

/**
 * The scope marker stops eventData from a parent scope being called inside nested scopes without
 * an explicit receiver.
 */
@LayoutScopeMarker
object WeekDayScope {
    /**
     * Turns an event's dates into day indices within weekDateRange and attaches them as
     * WeekDayData. A null start maps to day 0. A null end makes the event a single day at the
     * start index.
     */
    fun Modifier.eventData(
        index: Int,
        event: CalendarPageElementRowState,
        weekDateRange: DateRange,
    ): Modifier {
        // Events starting before the week are placed at the first day
        val startDayOfWeekIndex = event.startDate?.toLocalDate()
            ?.takeIf { !it.isBefore(weekDateRange.startDate) }
            ?.let { weekDateRange.startDate.until(it, ChronoUnit.DAYS) } ?: 0L
        // Events ending after the week are clamped to index 6
        val endDayOfWeekIndex = event.endDate?.toLocalDate()?.let {
            // Any end date after the week is clamped to the last column, however far past the week
            // it runs.
            if (it.isAfter(weekDateRange.endDate)) {
                6L
            } else {
                // Counted from the week's first date, as the start index is, and kept within the
                // last column so an event ending on weekDateRange.endDate stays in 0..6.
                weekDateRange.startDate.until(it, ChronoUnit.DAYS).coerceAtMost(6L)
            }
        } ?: startDayOfWeekIndex

        // Uses `then` so modifiers the caller already set are kept, with this parent data appended
        // after them.
        return this then WeekDayData(
            dayOfWeekStart = startDayOfWeekIndex.toInt(),
            dayOfWeekEnd = endDayOfWeekIndex.toInt(),
            yIndex = index,
            event = event,
        )
    }
}
