/*
 * Holds an index and an overlapping-event count as one value.
 */
package com.telsavik.airtable.interfaces.layout.elements.calendar

data class CalendarWeekDayIndex(
	val index: Int,
	val overlappingEvents: Int
)
