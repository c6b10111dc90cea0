// Stand-in for com.kizitonwose.calendarview.utils (Size, LocalDate.yearMonth) of CalendarView 1.x, which no
// registry serves.
package com.kizitonwose.calendarview.utils

import java.time.LocalDate
import java.time.YearMonth

data class Size(val width: Int, val height: Int)

val LocalDate.yearMonth: YearMonth
    get() = YearMonth.of(year, month)
