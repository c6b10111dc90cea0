// Stand-in for com.kizitonwose.calendarview.model.DayOwner of CalendarView 1.x, which no registry serves.
package com.kizitonwose.calendarview.model

/** Which month a day cell belongs to, seen from the month that shows it. */
enum class DayOwner {
    PREVIOUS_MONTH,
    THIS_MONTH,
    NEXT_MONTH,
}
