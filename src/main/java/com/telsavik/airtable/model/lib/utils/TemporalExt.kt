package com.telsavik.airtable.model.lib.utils

import java.time.DayOfWeek
import java.time.Month
import java.time.temporal.ChronoField
import java.time.temporal.Temporal
import java.time.temporal.TemporalAdjusters

/**
 * Truncates a [Temporal] to the start of the day by truncating to nanos.
 */
inline fun <reified T : Temporal> T.atStartOfDay(): T =
    if (isSupported(ChronoField.NANO_OF_DAY)) {
        // NANO_OF_DAY set to 0 clears hour, minute, second and nanosecond together. The cast holds
        // because with() returns the same kind of Temporal.
        with(ChronoField.NANO_OF_DAY, 0) as T
    } else {
        // Date-only values such as LocalDate have no time of day and are returned unchanged.
        this
    }

/**
 * Truncates a [Temporal] to the start of the ISO week by truncating to nanos and finding the previous or same Monday.
 */
inline fun <reified T : Temporal> T.atIsoStartOfWeek(): T =
    (if (isSupported(ChronoField.NANO_OF_DAY)) with(ChronoField.NANO_OF_DAY, 0) else this).with(
        TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY),
    ) as T

/**
 * Finds the previous or same Sunday for a given Temporal, truncating to nanos
 */
inline fun <reified T : Temporal> T.atPreviousOrSameSunday(): T =
    (if (isSupported(ChronoField.NANO_OF_DAY)) with(ChronoField.NANO_OF_DAY, 0) else this).with(
        TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY),
    ) as T

/**
 * Finds the next or same Saturday for a given Temporal, truncating to nanos
 */
inline fun <reified T : Temporal> T.atNextOrSameSaturday(): T =
    (if (isSupported(ChronoField.NANO_OF_DAY)) with(ChronoField.NANO_OF_DAY, 0) else this).with(
        TemporalAdjusters.nextOrSame(DayOfWeek.SATURDAY),
    ) as T

/**
 * Truncates a [Temporal] to the start of the month by truncating to nanos.
 */
inline fun <reified T : Temporal> T.atStartOfMonth(): T =
    (if (isSupported(ChronoField.NANO_OF_DAY)) with(ChronoField.NANO_OF_DAY, 0) else this).with(
        TemporalAdjusters.firstDayOfMonth(),
    ) as T

/**
 * Truncates a [Temporal] to the start of the quarter by truncating to nanos.
 */
inline fun <reified T : Temporal> T.atStartOfQuarter(): T {
    // The month is read from the original value. It is the same as in tempTruncated, since moving
    // to the first day keeps the month.
    val temporal = this
    val tempTruncated = (if (isSupported(ChronoField.NANO_OF_DAY)) with(ChronoField.NANO_OF_DAY, 0) else this).with(
        TemporalAdjusters.firstDayOfMonth(),
    )
    // For example, May gives April, so 2024-05-17T10:00 becomes 2024-04-01T00:00.
    val firstMonthOfQuarter = Month.from(temporal).firstMonthOfQuarter()
    // The day is already 1, so the month change can never clamp the day.
    return tempTruncated.with(ChronoField.MONTH_OF_YEAR, firstMonthOfQuarter.value.toLong()) as T
}

/**
 * Truncates a [Temporal] to the start of the year by truncating to nanos.
 */
inline fun <reified T : Temporal> T.atStartOfYear(): T =
    (if (isSupported(ChronoField.NANO_OF_DAY)) with(ChronoField.NANO_OF_DAY, 0) else this).with(
        ChronoField.DAY_OF_YEAR,
        1,
    ) as T
