package com.telsavik.airtable.component.view.airtableviews.calendar.viewmodels

import java.time.LocalDate
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit.DAYS

data class EventInfo(
  val startDate: ZonedDateTime,
  val endDate: ZonedDateTime?,
  val name: String,
  val rowId: String,
  val dateRangeInfo: DateRangeInfo,
  val displayTimeComponentForStart: Boolean = true,
  val displayTimeComponentForEnd: Boolean = true,
  val isValid: Boolean = true,
  val rowColor: String = "",
) {

  fun isSingleDayEvent(): Boolean =
    isSameDay(startDate, endDate)

  /**
   * Returns a list of [LocalDate]s that should be used when displaying this event across one or
   * more calendar dates.
   *
   * For single-day events, this simply returns the single date the event starts on. For multi-day
   * events, this returns every calendar date between the event's [EventInfo.startDate] and
   * [EventInfo.endDate] inclusive.
   *
   * @return List of [LocalDate] objects from the event start date to the end date.
   */
  fun getDaysInEvent(): List<LocalDate> = when {
    // A null end date is caught here first, so the null branch below is never reached.
    isSingleDayEvent() -> listOf(startDate.toLocalDate())
    endDate != null -> datesBetween(startDate, endDate)
    else -> listOf(startDate.toLocalDate())
  }

  /**
   * A null end counts as the same day. Truncation keeps each value's zone, so two instants on one
   * local date compare equal only when their zones also match.
   */
  private fun isSameDay(time: ZonedDateTime, time1: ZonedDateTime?): Boolean =
    time1 == null || time.truncatedTo(DAYS) == time1.truncatedTo(DAYS)

  private fun datesBetween(time: ZonedDateTime, time1: ZonedDateTime): List<LocalDate> {
    // Count calendar dates rather than full 24-hour periods
    val days = time.toLocalDate().until(time1.toLocalDate(), DAYS)
    // Example: 2024-03-30 to 2024-04-01 gives days = 2, so three dates. An end before the start
    // gives a negative count and an empty range, so no dates.
    return (0..days).fold(emptySet<LocalDate>()) { acc, i -> acc + time.toLocalDate().plus(i, DAYS) }.toList()
  }
}
