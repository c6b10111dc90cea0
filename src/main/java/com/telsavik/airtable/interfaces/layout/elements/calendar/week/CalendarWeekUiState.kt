/*
 * Holds the week pages, which default to empty, the adjusted date range and whether the time grid
 * shows.
 */
package com.telsavik.airtable.interfaces.layout.elements.calendar.week

data class CalendarWeekUiState(
    val pages: List<CalendarWeekPageItem> = emptyList(),
    val calendarAdjustedRange: DateRange,
    val showTimeGridView: Boolean
)
