/*
 * Holds a start and end date-time and derives week counts and day lists from their date parts
 * only, ignoring time of day; shift and slice build new ranges instead of changing this one.
 */
package com.telsavik.airtable.interfaces.layout.elements.calendar.week

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

data class DateRange(
    val startDateTime: LocalDateTime,
    val endDateTime: LocalDateTime,
) {
    val startDate: LocalDate = startDateTime.toLocalDate()
    val endDate: LocalDate = endDateTime.toLocalDate()

    /**
     * Counts whole weeks and truncates, so dates 13 days apart give 1.
     */
    val weeksBetween: Int = ChronoUnit.WEEKS.between(startDate, endDateTime.toLocalDate()).toInt()

    private val dayCount: Int = ChronoUnit.DAYS.between(startDate, endDate).toInt()
    /**
     * Rebuilt on every read: Monday to Thursday yields Monday, Tuesday and Wednesday, and an end
     * date not after the start yields nothing.
     */
    val daysBetween: List<LocalDate>
        get() = (0 until dayCount).map { index ->
            startDate.plusDays(index.toLong())
        }

    fun shift(count: Int, unit: ChronoUnit): DateRange {
        return DateRange(
            startDateTime = startDateTime.plus(count.toLong(), unit),
            endDateTime = endDateTime.plus(count.toLong(), unit),
        )
    }

    fun slice(count: Int, unit: ChronoUnit): DateRange {
        return DateRange(
            startDateTime = startDateTime,
            endDateTime = startDateTime.plus(count.toLong(), unit),
        )
    }

    // The end date is exclusive.
    fun isDateInRange(date: LocalDate): Boolean {
        return date in startDate..<endDate
    }
}
