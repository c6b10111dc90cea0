/*
 * Returns true when any week page has time-slot events; an empty list gives false.
 */
package com.telsavik.airtable.interfaces.layout.elements.calendar.week

fun List<CalendarWeekPageItem>.hasTimeSlotEvents(): Boolean {
    return this.any { weekItem -> weekItem.timeSlotEvents.isNotEmpty() }
}
