// Stand-in for com.kizitonwose.calendarview.model.CalendarDay of CalendarView 1.x, which no registry serves.
package com.kizitonwose.calendarview.model

import java.time.LocalDate

data class CalendarDay(val date: LocalDate, val owner: DayOwner) {
    val day: Int get() = date.dayOfMonth
}
