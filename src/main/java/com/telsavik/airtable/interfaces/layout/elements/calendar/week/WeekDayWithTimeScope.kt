/*
 * Turns one calendar event into WeekDayWithTimeData parent data for a week layout. The event's
 * start date gives a day offset from the week's first day, and its start and end times become
 * 15-minute slot indices. The event's index and its count of overlapping events set its horizontal
 * slot and share of the width.
 */
package com.telsavik.airtable.interfaces.layout.elements.calendar.week

import androidx.compose.foundation.layout.LayoutScopeMarker
import androidx.compose.ui.Modifier

import com.telsavik.airtable.interfaces.layout.elements.calendar.CalendarPageElementRowState

import java.time.temporal.ChronoUnit

@LayoutScopeMarker
object WeekDayWithTimeScope {
    fun Modifier.eventData(
        index: Int,
        overlappingEvents: Int,
        event: CalendarPageElementRowState,
        weekDateRange: DateRange,
    ): Modifier {
        // An event that starts before the week, or has no start, goes to column 0. A Wednesday
        // start in a week that begins on Monday gives 2.
        val dayOfWeekStart = event.startDate?.toLocalDate()
            ?.takeIf { start ->
                !start.isBefore(weekDateRange.startDate)
            }?.let { start ->
                weekDateRange.startDate.until(start, ChronoUnit.DAYS).toInt()
            } ?: 0L.toInt()
        // With no start, the event begins at slot 0.
        val startTime = event.startDate.to15MinInterval() ?: 0
        // With no end, the event lasts four slots, which is one hour.
        val endTime = event.adjustedEndDateTime.to15MinInterval() ?: (startTime + 4)
        // Width is split evenly among overlapping events, so 3 overlaps give each event 1/3. A
        // count of zero or less is treated as 1. The one-hour fallback end is capped at 96, which
        // is 24 hours of 15-minute slots.
        return this.then(
            WeekDayWithTimeData(
                dayOfWeekStart = dayOfWeekStart,
                startTime = startTime,
                // If the end time is before the start time, fall back to a one-hour event
                endTime = endTime.takeIf { it >= startTime } ?: ((startTime + 4).coerceAtMost(96)),
                xIndex = index,
                weight = 1f / overlappingEvents.coerceAtLeast(1),
                event = event
            )
        )
    }
}
