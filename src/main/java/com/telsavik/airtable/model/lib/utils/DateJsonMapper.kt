/*
 * Converts between the JSON date string of column values and Date, ZonedDateTime or LocalDateTime,
 * following a column's isDateTime flag and timeZone. Parsing uses formatter pairs bound to UTC or
 * the device zone that try the main pattern, then a legacy month/day/year one. For date-time
 * columns, reading shifts a Date by the column zone's offset and writing subtracts it again.
 */
package com.telsavik.airtable.model.lib.utils

import com.telsavik.airtable.android.core.lib.observability.Logger
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.joda.time.DateTimeZone

/**
 * The Z is a quoted literal, so the zone comes from the formatter, never from the string.
 */
private const val JSON_DATE_FORMAT_STRING_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
private const val JSON_DATE_FORMAT_LEGACY_STRING_PATTERN = "MM/dd/yyyy"
private const val LOG_TAG_ID = "DateJsonMapper"

class DateJsonMapper internal constructor(private val logger: Logger = Logger()) {

  private val localTimeZoneDateFormatter = SimpleDateFormat(JSON_DATE_FORMAT_STRING_PATTERN, Locale.US)

  /**
   * Built once per instance; the client pair keeps the default zone seen at construction.
   */
  private val dateFormatterMap: Map<String, DateFormatPair> = mapOf(
    "UTC" to DateFormatPair.create(TimeZone.getTimeZone("UTC")),
    "client" to DateFormatPair.create(TimeZone.getDefault()),
  )
  /**
   * Makes it possible to get a Date object from a json date string while still keeping track
   * of the time zone that the date is in
   */
  fun jsonStringToDate(jsonString: String?, opts: ColumnTypeOptions?): Date? {
    if (jsonString == null) {
      return null
    }
    // The string is read as device wall-clock time; an empty or unparseable string gives null.
    val baseDate = jsonToDateWithLocalTimeZone(jsonString) ?: return null

    if (opts == null || opts.isDateTime != true) {
      return baseDate
    }

    return when (opts.timeZone) {
      "UTC" -> baseDate
      "client" -> Date(baseDate.time + DateTimeZone.getDefault().getOffset(baseDate.time))
      null -> baseDate
      else -> Date(baseDate.time + DateTimeZone.forID(opts.timeZone).getOffset(baseDate.time))
    }
  }

  fun jsonStringToZonedDateTime(jsonString: String?, opts: ColumnTypeOptions): ZonedDateTime? {
    val baseDate = jsonStringToDateTimeWithGmtTimeZone(jsonString) ?: return null
    // Here the string is read as UTC, and date-time columns move to another zone keeping the same
    // instant.
    val zonedDateTime = baseDate.toInstant().atZone(ZoneId.of(ZoneOffset.UTC.id)) ?: return null

    return if (opts.isDateTime != true) {
      zonedDateTime
    } else {
      when (opts.timeZone) {
        "UTC" -> zonedDateTime
        "client" -> zonedDateTime.withZoneSameInstant(ZoneId.of(TimeZone.getDefault().id))
        null -> zonedDateTime
        else -> zonedDateTime.withZoneSameInstant(ZoneId.of(opts.timeZone))
      }
    }
  }

  fun dateToJsonString(date: Date?, opts: ColumnTypeOptions?): String {
    if (date == null) {
      // a missing date is serialized as an empty string
      return ""
    }

    // Non-date-time columns, and UTC or unset zones, are formatted in the device zone with no
    // shift.
    if (opts == null || (opts.isDateTime != true)) {
      return localTimeZoneDateFormatter.format(date)
    }
    // Each shifted branch subtracts the offset that jsonStringToDate adds, undoing it before
    // formatting.
    return when (opts.timeZone) {
      "UTC" -> localTimeZoneDateFormatter.format(date)
      "client" -> localTimeZoneDateFormatter.format(
        Date(
          date.time - DateTimeZone.getDefault().getOffset(date.time),
        ),
      )
      null -> localTimeZoneDateFormatter.format(date)
      else -> localTimeZoneDateFormatter.format(
        Date(
          date.time - DateTimeZone.forID(opts.timeZone).getOffset(date.time),
        ),
      )
    }
  }

  fun localDateTimeToJsonString(time: LocalDateTime?, options: ColumnTypeOptions?): String {
    if (time == null) {
      // a missing date is serialized as an empty string
      return ""
    }
    val formatter = DateTimeFormatter.ofPattern(JSON_DATE_FORMAT_STRING_PATTERN)
    return if (options == null || (options.isDateTime != true)) {
      // Date-only columns drop the time, so any time of day is written as 00:00:00.000Z.
      time.toLocalDate().atStartOfDay().format(formatter)
    } else {
      when (options.timeZone) {
        "UTC" -> time.format(formatter)
        "client" -> run {
          // The value is taken as device wall-clock and converted to UTC; at UTC+2, 10:00 becomes
          // 08:00:00.000Z.
          val currentZonedDateTime = time.atZone(
            ZoneId.of(TimeZone.getDefault().id),
          )
          val utcZonedDateTime = currentZonedDateTime.withZoneSameInstant(
            ZoneId.ofOffset("UTC", ZoneOffset.UTC),
          )
          utcZonedDateTime.format(formatter)
        }
        null -> time.format(formatter)
        else -> {
          // Named zones other than "client" are converted from the column zone to UTC.
          time.atZone(ZoneId.of(options.timeZone))
            .withZoneSameInstant(ZoneId.ofOffset("UTC", ZoneOffset.UTC))
            .format(formatter)
        }
      }
    }
  }

  fun jsonStringToDateTimeWithGmtTimeZone(jsonString: String?): Date? {
    return if (jsonString == null) {
      null
    } else jsonToDateWithTimeZoneId(jsonString, "UTC")
  }

  private fun jsonToDateWithLocalTimeZone(jsonString: String): Date? {
    return jsonToDateWithTimeZoneId(jsonString, "client")
  }

  private fun jsonToDateWithTimeZoneId(jsonString: String, timeZoneId: String): Date? {
    if (jsonString.isEmpty()) {
      return null
    }
    val format = this.dateFormatterMap[timeZoneId] ?: DateFormatPair.create(TimeZone.getTimeZone(timeZoneId))
    return try {
      format.defaultFormatter.parse(jsonString)
    } catch (e: ParseException) {
      // The legacy pattern parses to midnight in the pair's zone; if it also fails, both errors
      // are logged and null is returned.
      logger.e(LOG_TAG_ID, "${e.message}; trying old date format (e.g. 3/15/2007)")
      try {
        format.fallbackFormatter.parse(jsonString)
      } catch (e: ParseException) {
        logger.e(LOG_TAG_ID, "${e.message}")
        null
      }
    }
  }
}

private data class DateFormatPair(
  val defaultFormatter: DateFormat,
  val fallbackFormatter: DateFormat,
) {
  companion object {
    fun create(timeZone: TimeZone): DateFormatPair {
      // Locale.US keeps parsing independent of the device locale, and both formats share one zone.
      val defaultFormat = SimpleDateFormat(JSON_DATE_FORMAT_STRING_PATTERN, Locale.US).apply {
        this.timeZone = timeZone
      }
      val fallbackFormat = SimpleDateFormat(JSON_DATE_FORMAT_LEGACY_STRING_PATTERN, Locale.US).apply {
        this.timeZone = timeZone
      }

      return DateFormatPair(defaultFormat, fallbackFormat)
    }
  }
}

/**
 * Formats this value's own wall-clock fields with a literal Z and does no conversion, so 10:00 at
 * UTC+2 is written as 10:00:00.000Z.
 */
fun ZonedDateTime.toJsonString(): String {
  return this.format(
    DateTimeFormatter.ofPattern(JSON_DATE_FORMAT_STRING_PATTERN),
  )
}
