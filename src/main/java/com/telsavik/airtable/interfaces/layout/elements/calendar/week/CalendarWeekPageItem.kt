package com.telsavik.airtable.interfaces.layout.elements.calendar.week

import com.telsavik.airtable.interfaces.layout.elements.calendar.CalendarPageElementRowState
import com.telsavik.airtable.interfaces.layout.elements.calendar.CalendarWeekDayIndex
import com.telsavik.airtable.model.lib.interfaces.calendars.CalendarCompositeRowId

/**
 * One page of the week calendar covering dateRange. A row can appear in both the multi-day list
 * and the slot map, since they are kept separately.
 */
data class CalendarWeekPageItem(
    val dateRange: DateRange,
    // Pairs of row state and week day index for multi day events
    val multiDayEventRowToSlotIndexMap: List<Pair<CalendarPageElementRowState, CalendarWeekDayIndex>>,
    val timeSlotEvents: List<CalendarCompositeRowId>,
    val dateOnlyEvents: List<CalendarCompositeRowId>,
    // Map<Composite Row Id, Week Day Index>
    val weekEventRowToSlotIndexMap: Map<CalendarCompositeRowId, CalendarWeekDayIndex>
) {
    /**
     * Computed once at construction; stays correct because the lists are read-only properties of
     * this data class.
     */
    val hasMultiDayEvents: Boolean = multiDayEventRowToSlotIndexMap.isNotEmpty()
    val hasTimeSlotEvents: Boolean = timeSlotEvents.isNotEmpty()
}
