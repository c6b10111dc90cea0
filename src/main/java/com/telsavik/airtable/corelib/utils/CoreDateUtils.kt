package com.telsavik.airtable.corelib.utils

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.time.temporal.WeekFields
import java.util.Locale

// Arranges the days of week by the first day of week according to device's locale
fun daysOfWeekFromLocale() : List<DayOfWeek> {
    val daysOfWeek = DayOfWeek.values()
    // Order `daysOfWeek` array so that the first day of the week is first.
    val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
    if (firstDayOfWeek != DayOfWeek.MONDAY) {
        // DayOfWeek ordinals start at MONDAY = 0, so for SUNDAY (6) this takes Monday to Saturday
        // and appends it after Sunday.
        val rhs = daysOfWeek.asList().subList(0, firstDayOfWeek.ordinal)
        val lhs = daysOfWeek.asList().subList(firstDayOfWeek.ordinal, daysOfWeek.size)
        return lhs + rhs
    } else {
        return daysOfWeek.asList()
    }

}
/**
 * Negative when otherDate is earlier than this.
 */
fun LocalDate.daysBetween(otherDate: LocalDate): Long = ChronoUnit.DAYS.between(this, otherDate)
