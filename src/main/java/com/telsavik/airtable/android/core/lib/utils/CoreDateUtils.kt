/*
 * Gives the weekdays in the default locale's order and whole-day gaps between dates.
 */
package com.telsavik.airtable.android.core.lib.utils

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.time.temporal.WeekFields
import java.util.Collections
import java.util.Locale

fun daysOfWeekFromLocale(): List<DayOfWeek> {
    val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
    // values() gives a fresh array, so rotating the list view backed by it leaves the enum alone.
    val daysOfWeek = DayOfWeek.values()
    // Order `daysOfWeek` array so that firstDayOfWeek is at the start
    return if (firstDayOfWeek != DayOfWeek.MONDAY) {
        val rhyme = daysOfWeek.asList()
        // Rotating by minus the ordinal brings the first day to index 0; SUNDAY has ordinal 6,
        // giving [SUN, MON, …, SAT].
        Collections.rotate(rhyme, -firstDayOfWeek.ordinal)
        rhyme
    } else {
        daysOfWeek.asList()
    }
}

/**
 * The result is negative when the other date is earlier.
 */
fun LocalDate.daysBetween(otherDate: LocalDate) = ChronoUnit.DAYS.between(this, otherDate)
