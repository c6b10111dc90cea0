/*
 * Models the value side of a date filter as a sealed family whose subclass is picked from the mode
 * string, and turns each value into a start/end pair of ZonedDateTime instants. Deserialization
 * goes through DateFilterValueSerializer, which matches the mode against the mode enums and hands
 * the object to the matching subclass serializer. Each subclass then converts the string to its
 * own enum while it is constructed, so an unknown mode fails there with IllegalArgumentException.
 * dateRange reads the clock again on every call through ZonedDateTime.now(), in the system default
 * zone, so two calls can return different ranges.
 */
package com.telsavik.airtable.model.lib.api.filters

import java.time.DayOfWeek
import java.time.ZonedDateTime
import java.time.temporal.TemporalAdjusters
import kotlinx.serialization.Serializable

/**
 * Amounts passed to the plus and minus calls below; each shift is by a single day, week, month or
 * year.
 */
private const val ONE_MONTH = 1L

private const val ONE_YEAR = 1L

/**
 * Together with the three constants below, sets an end bound to 23:59:59.999999999, the last
 * nanosecond a ZonedDateTime can hold on that day, so a calendar period's end is inclusive.
 */
private const val LAST_NANO_SECOND_OF_SECOND = 999999999

private const val LAST_SECOND_OF_MINUTE = 59
private const val LAST_MINUTE_OF_HOUR = 59
private const val LAST_HOUR_OF_DAY = 23
/**
 * Resets hour, minute, second and nano, moving a start bound to midnight.
 */
private const val ZERO = 0
private const val ONE_DAY = 1L
private const val ONE_WEEK = 1L

@Serializable(with = DateFilterValueSerializer::class)
sealed class DateFilterValue {
    /**
     * Raw mode string as received; the serializer dispatches on it and each subclass parses it
     * into its own enum.
     */
    abstract val mode: String

    @Serializable
    data class WithinOpVariableIntervalDateValue(
        override val mode: String,
        val numberOfDays: Int,
    ) : DateFilterValue() {
        /**
         * Evaluated during construction, so a mode outside this enum throws before the object can
         * be used.
         */
        private val typedMode = WithinOpVariableIntervalMode.fromString(mode)
            ?: throw IllegalArgumentException("Unknown within op variable interval mode: $mode")

        /**
         * Rolling windows anchored at the current instant, keeping the time of day: with
         * numberOfDays 7 and now on a Friday at 14:00, the past mode runs from the previous Friday
         * 14:00 to now. A negative count gives a start later than the end.
         */
        override fun dateRange(): Pair<ZonedDateTime, ZonedDateTime?> = when (typedMode) {
            WithinOpVariableIntervalMode.PAST_NUMBER_OF_DAYS -> {
                // One now per branch, so both bounds share the same instant.
                val now = ZonedDateTime.now()
                Pair(now.minusDays(numberOfDays.toLong()), now)
            }
            WithinOpVariableIntervalMode.NEXT_NUMBER_OF_DAYS -> {
                val now = ZonedDateTime.now()
                Pair(now, now.plusDays(numberOfDays.toLong()))
            }
        }
    }

    @Serializable
    data class WithinOpFixedIntervalModeDateValue(
        override val mode: String,
        val timeZone: String?,
        val shouldUseCorrectTimeZoneForFormulaicColumn: Boolean?,
    ) : DateFilterValue() {
        private val typedMode = WithinOpFixedIntervalMode.fromString(mode)
            ?: throw IllegalArgumentException("Unknown within op fixed interval mode: $mode")

        /**
         * Three kinds of range: past and next modes keep the current time of day and span one unit
         * from now; to-date modes start at midnight of the period's first day and end at now;
         * calendar modes cover the whole period up to its last nanosecond.
         */
        override fun dateRange(): Pair<ZonedDateTime, ZonedDateTime?> = when (typedMode) {
            WithinOpFixedIntervalMode.PAST_WEEK -> {
                val now = ZonedDateTime.now()
                Pair(now.minusWeeks(ONE_WEEK), now)
            }
            WithinOpFixedIntervalMode.PAST_MONTH -> {
                val now = ZonedDateTime.now()
                // minusMonths clamps to the last valid day, so from the 31st, when the month
                // before has 30 days, the start lands on the 30th.
                Pair(now.minusMonths(ONE_MONTH), now)
            }
            WithinOpFixedIntervalMode.PAST_YEAR -> {
                val now = ZonedDateTime.now()
                Pair(now.minusYears(ONE_YEAR), now)
            }
            WithinOpFixedIntervalMode.NEXT_WEEK -> {
                val now = ZonedDateTime.now()
                Pair(now, now.plusWeeks(ONE_WEEK))
            }
            WithinOpFixedIntervalMode.NEXT_MONTH -> {
                val now = ZonedDateTime.now()
                Pair(now, now.plusMonths(ONE_MONTH))
            }
            WithinOpFixedIntervalMode.NEXT_YEAR -> {
                val now = ZonedDateTime.now()
                Pair(now, now.plusYears(ONE_YEAR))
            }
            WithinOpFixedIntervalMode.THIS_WEEK_TO_DATE -> {
                val now = ZonedDateTime.now()
                // previousOrSame(SUNDAY) makes weeks start on Sunday and keeps today when today is
                // Sunday: on a Wednesday at 15:30 the start is the preceding Sunday at 00:00.
                val startOfWeek = now
                    .with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY))
                    .withHour(ZERO)
                    .withMinute(ZERO)
                    .withSecond(ZERO)
                    .withNano(ZERO)

                Pair(startOfWeek, now)
            }
            WithinOpFixedIntervalMode.THIS_MONTH_TO_DATE -> {
                val now = ZonedDateTime.now()
                val startOfMonth = now
                    .withDayOfMonth(1)
                    .withHour(ZERO)
                    .withMinute(ZERO)
                    .withSecond(ZERO)
                    .withNano(ZERO)

                Pair(startOfMonth, now)
            }
            WithinOpFixedIntervalMode.THIS_YEAR_TO_DATE -> {
                val now = ZonedDateTime.now()
                val startOfYear = now
                    .withDayOfYear(1)
                    .withHour(ZERO)
                    .withMinute(ZERO)
                    .withSecond(ZERO)
                    .withNano(ZERO)

                Pair(startOfYear, now)
            }
            WithinOpFixedIntervalMode.THIS_CALENDAR_WEEK -> {
                val now = ZonedDateTime.now()
                val startOfWeek = now
                    .with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY))
                    .withHour(ZERO)
                    .withMinute(ZERO)
                    .withSecond(ZERO)
                    .withNano(ZERO)

                // nextOrSame(SATURDAY) closes the same Sunday-to-Saturday week, so on a Wednesday
                // the range runs from Sunday 00:00 to Saturday 23:59:59.999999999.
                val endOfWeek = now
                    .with(TemporalAdjusters.nextOrSame(DayOfWeek.SATURDAY))
                    .withHour(LAST_HOUR_OF_DAY)
                    .withMinute(LAST_MINUTE_OF_HOUR)
                    .withSecond(LAST_SECOND_OF_MINUTE)
                    .withNano(LAST_NANO_SECOND_OF_SECOND)

                Pair(startOfWeek, endOfWeek)
            }
            WithinOpFixedIntervalMode.THIS_CALENDAR_MONTH -> {
                val now = ZonedDateTime.now()
                val startOfMonth = now
                    .withDayOfMonth(1)
                    .withHour(ZERO)
                    .withMinute(ZERO)
                    .withSecond(ZERO)
                    .withNano(ZERO)

                // month.length with the leap flag gives the day count of the current month, 29 for
                // February in a leap year and 28 otherwise, so withDayOfMonth lands on the last
                // day.
                val endOfMonth = now
                    .withDayOfMonth(now.month.length(now.toLocalDate().isLeapYear))
                    .withHour(LAST_HOUR_OF_DAY)
                    .withMinute(LAST_MINUTE_OF_HOUR)
                    .withSecond(LAST_SECOND_OF_MINUTE)
                    .withNano(LAST_NANO_SECOND_OF_SECOND)

                Pair(startOfMonth, endOfMonth)
            }
            WithinOpFixedIntervalMode.THIS_CALENDAR_YEAR -> {
                val now = ZonedDateTime.now()
                val startOfYear = now
                    .withDayOfYear(1)
                    .withHour(ZERO)
                    .withMinute(ZERO)
                    .withSecond(ZERO)
                    .withNano(ZERO)

                // lengthOfYear is 365 or 366, so withDayOfYear lands on the last day of the year
                // in either case.
                val endOfYear = now
                    .withDayOfYear(now.toLocalDate().lengthOfYear())
                    .withHour(LAST_HOUR_OF_DAY)
                    .withMinute(LAST_MINUTE_OF_HOUR)
                    .withSecond(LAST_SECOND_OF_MINUTE)
                    .withNano(LAST_NANO_SECOND_OF_SECOND)

                Pair(startOfYear, endOfYear)
            }
        }
    }

    /**
     * Stands for a single instant with a null end; mode is not parsed into an enum here.
     */
    @Serializable
    data class ExactDateValue(
        override val mode: String,
        val exactDate: String, // ISO-8601 formatted date
        val timeZone: String?,
        val shouldUseCorrectTimeZoneForFormulaicColumn: Boolean,
    ) : DateFilterValue() {
        override fun dateRange(): Pair<ZonedDateTime, ZonedDateTime?> {
            // Parsed on every call, not at construction, so malformed text only fails here with
            // DateTimeParseException; ZonedDateTime.parse needs a full date-time with offset, so a
            // bare date also fails.
            val exactDateParsed = ZonedDateTime.parse(exactDate)
            return Pair(exactDateParsed, null)
        }
    }

    @Serializable
    data class ExactTimestampModeDateValue(
        override val mode: String,
        val exactTimestamp: String, // ISO-8601 formatted date
    ) : DateFilterValue() {
        /**
         * Only checks the mode at construction; dateRange does not read it.
         */
        private val typedMode = ExactTimestampMode.fromString(mode)
            ?: throw IllegalArgumentException("Unknown exact timestamp mode: $mode")

        override fun dateRange(): Pair<ZonedDateTime, ZonedDateTime?> {
            val timestamp = ZonedDateTime.parse(exactTimestamp)
            return Pair(timestamp, null)
        }
    }

    @Serializable
    data class FixedIntervalDateValue(
        override val mode: String,
        val timeZone: String?,
        val shouldUseCorrectTimeZoneForFormulaicColumn: Boolean,
    ) : DateFilterValue() {
        private val typedMode = FixedIntervalMode.fromString(mode)
            ?: throw IllegalArgumentException("Unknown fixed interval mode: $mode")

        /**
         * TODAY, TOMORROW and YESTERDAY give a single instant with a null end, shifted from now by
         * whole days with the time of day kept; the week and month modes return a span with now as
         * one bound.
         */
        override fun dateRange(): Pair<ZonedDateTime, ZonedDateTime?> {
            val now = ZonedDateTime.now()

            return when (typedMode) {
                FixedIntervalMode.TODAY -> Pair(now, null)
                FixedIntervalMode.TOMORROW -> Pair(now.plusDays(ONE_DAY), null)
                FixedIntervalMode.YESTERDAY -> Pair(now.minusDays(ONE_DAY), null)
                FixedIntervalMode.ONE_WEEK_AGO -> Pair(now.minusWeeks(ONE_WEEK), now)
                FixedIntervalMode.ONE_WEEK_FROM_NOW -> Pair(now, now.plusWeeks(ONE_WEEK))
                FixedIntervalMode.ONE_MONTH_AGO -> Pair(now.minusMonths(ONE_MONTH), now)
                FixedIntervalMode.ONE_MONTH_FROM_NOW -> Pair(now, now.plusMonths(ONE_MONTH))
            }
        }
    }

    @Serializable
    data class VariableIntervalDateValue(
        override val mode: String,
        val numberOfDays: Int,
        val timeZone: String?,
        val shouldUseCorrectTimeZoneForFormulaicColumn: Boolean?,
    ) : DateFilterValue() {
        private val typedMode = VariableIntervalMode.fromString(mode)
            ?: throw IllegalArgumentException("Unknown variable interval mode: $mode")

        /**
         * Start and end come from two separate whens on the same mode: with numberOfDays 3,
         * DAYS_AGO gives (now minus 3 days, now) and DAYS_FROM_NOW gives (now, now plus 3 days).
         */
        override fun dateRange(): Pair<ZonedDateTime, ZonedDateTime?> {
            val now = ZonedDateTime.now()

            val start = when (typedMode) {
                VariableIntervalMode.DAYS_AGO -> now.minusDays(numberOfDays.toLong())
                VariableIntervalMode.DAYS_FROM_NOW -> now
            }

            val end = when (typedMode) {
                VariableIntervalMode.DAYS_AGO -> now
                VariableIntervalMode.DAYS_FROM_NOW -> now.plusDays(numberOfDays.toLong())
            }

            return Pair(start, end)
        }
    }

    /**
     * Returns the date range that this filter value represents
     * @return Pair of start and end dates. For single date filters, end date is null
     */
    abstract fun dateRange(): Pair<ZonedDateTime, ZonedDateTime?>
}
