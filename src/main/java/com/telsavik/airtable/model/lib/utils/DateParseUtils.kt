package com.telsavik.airtable.model.lib.utils

import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

object DateParseUtils {
    /**
     * Returns an empty string when the input is null, empty or unparseable in both accepted
     * formats, because a null date is formatted as "".
     */
    fun formatDateTimeFromJsonString(jsonString: String?, opts: ColumnTypeOptions?): String {
        val date = convertJsonToGmtDateObject(jsonString)
        return formatDateTimeFromDateObject(date, opts)
    }

    fun formatDateTimeFromDateObject(date: Date?, opts: ColumnTypeOptions?): String {
        // A null opts gives "" even for a valid date, because there is no date format or zone to
        // use.
        if (date == null || opts == null) {
            return ""
        }
        // isDateTime is passed along so that, for date-time values, the zone name is added only
        // after the time part and not twice.
        val formattedDate = formatDateFromDateObject(date, opts.dateFormat, opts.timeZone, opts.isDateTime, opts.shouldDisplayTimeZone)
        return if (opts.isDateTime) "$formattedDate ${formatTimeFromDateObject(date, opts)}" else formattedDate
    }


    /**
     * Formats a date object based on the provided date format and time zone strings.
     *
     * @param date The date object to format.
     * @param dateFormat The date format string.
     * @param timeZone The time zone string.
     * @return The formatted date string, or an empty string if the date object is null.
     */
    @JvmOverloads
    fun formatDateFromDateObject(date: Date?, dateFormat: String?, timeZone: String?, isDateTime: Boolean = false, shouldDisplayTimeZone: Boolean = false): String {
        var formattedDate = ""
        if (date == null) {
            return formattedDate
        }
        // A null or unrecognised format name falls back to the device-locale SHORT style, the same
        // as "Local".
        val df = when (dateFormat) {
            DisplayDateFormat.LOCAL.serverName -> DETAIL_DATE_LOCAL_FORMAT
            DisplayDateFormat.FRIENDLY.serverName -> DETAIL_DATE_FRIENDLY_FORMAT
            DisplayDateFormat.US.serverName -> DETAIL_DATE_US_FORMAT
            DisplayDateFormat.EUROPEAN.serverName -> DETAIL_DATE_EUROPEAN_FORMAT
            DisplayDateFormat.ISO.serverName -> DETAIL_DATE_ISO_FORMAT
            else -> DETAIL_DATE_LOCAL_FORMAT
        }
        // Each format getter builds a new instance, so setting its zone here does not affect any
        // other caller.
        df.timeZone = getApplicableTimeZone(timeZone)

        val tz = DateTimeZone.forTimeZone(df.timeZone)
        // The abbreviation is taken for the current instant, not for the formatted date, so a date
        // on the other side of a daylight-saving change still shows today's abbreviation.
        val tzName = tz.getShortName(DateTime.now().millis)

        // The zone name appears only for date-only values; date-time values get it from the time
        // part instead.
        formattedDate = if (!isDateTime && shouldDisplayTimeZone && tzName != null)
            "${df.format(date)} $tzName" else df.format(date)
        return formattedDate
    }

    /**
     * Format a time from a Date object, with a format and time zone from the Column Schema
     * @date the date object
     * @opts the column type options
     */
    fun formatTimeFromDateObject(date: Date?, opts: ColumnTypeOptions?): String {
        if (date == null) {
            return ""
        }

        // A null opts means a 12-hour clock in UTC, with no zone name.
        val timeFormat = opts?.timeFormat ?: TIME_FORMAT_12HOUR
        // Here a missing zone becomes "UTC", whereas getApplicableTimeZone maps null to GMT; both
        // have a zero offset.
        val timeZone = opts?.timeZone ?: TIME_ZONE_UTC

        val df = if (timeFormat == TIME_FORMAT_24HOUR) DETAIL_TIME_24HR_FORMAT else DETAIL_TIME_12HR_FORMAT
        df.timeZone = getApplicableTimeZone(timeZone)

        val displayTimeZone = opts != null && opts.shouldDisplayTimeZone
        val tz = DateTimeZone.forTimeZone(df.timeZone)
        val tzName = tz.getShortName(DateTime.now().millis)

        return if (displayTimeZone && tzName != null) "${df.format(date)} $tzName" else df.format(date)
    }


    /**
     * Converts a JSON string in the format yyyy-MM-dd'T'HH:mm:ss.SSS'Z' to a Date object,
     * falling back to the MM/dd/yyyy format.
     * @param jsonString The JSON string to be converted
     */
    fun convertJsonToGmtDateObject(jsonString: String?): Date? {
        var d: Date? = null
        // Null or empty input returns null without attempting to parse.
        if (jsonString != null && jsonString.isNotEmpty()) {
            try {
                // DateFormat.parse(String) does not have to consume the whole string, so trailing
                // text after a valid prefix is accepted.
                d = JSON_DATE_FORMAT_GMT.parse(jsonString)
            } catch (e: ParseException) {
                try {
                    // Second attempt, for values stored only as MM/dd/yyyy, read as midnight GMT.
                    d = JSON_DATE_FORMAT_GMT_OLD.parse(jsonString)
                } catch (e1: ParseException) {
                    // unparseable in both formats, result stays null
                }
            }
        }
        return d
    }

    private fun getApplicableTimeZone(timeZone: String?): TimeZone {
        return when(timeZone) {
            // "client" means the device's default zone at the time of the call.
            TIME_ZONE_CLIENT -> TimeZone.getDefault()
            null -> TimeZone.getTimeZone("GMT")
            else -> TimeZone.getTimeZone(timeZone)
        }
    }

}

/**
 * Formats used to parse our datetime strings, in GMT.
 */
private const val JSON_DATE_FORMAT_STRING = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
/**
 * This is a getter, so every access builds a new SimpleDateFormat and no mutable formatter is
 * shared between threads.
 */
internal val JSON_DATE_FORMAT_GMT_OLD
    get() = SimpleDateFormat("MM/dd/yyyy").apply {
        timeZone = TimeZone.getTimeZone("GMT")
    }

/**
 * 'Z' is a quoted literal, so no offset is read from the text; the GMT zone set below supplies it.
 * For example, "2020-01-02T03:04:05.000Z" parses as 03:04:05 GMT.
 */
val JSON_DATE_FORMAT_GMT
    get() = SimpleDateFormat(JSON_DATE_FORMAT_STRING).apply {
        timeZone = TimeZone.getTimeZone("GMT")
    }

/**
 * [DateFormat] used to display date fields in a LOCAL format.
 */
internal val DETAIL_DATE_LOCAL_FORMAT
    get() = DateFormat.getDateInstance(DateFormat.SHORT)

/**
 * [DateFormat] used to display date fields in a FRIENDLY format.
 */
internal val DETAIL_DATE_FRIENDLY_FORMAT
    get() = SimpleDateFormat("LLLL' 'd', 'yyyy")

/**
 * [DateFormat] used to display date fields in a US format.
 */
internal val DETAIL_DATE_US_FORMAT
    get() = SimpleDateFormat("M'/'d'/'yyyy")

/**
 * [DateFormat] used to display date fields in a EUROPEAN format.
 */
internal val DETAIL_DATE_EUROPEAN_FORMAT
    get() = SimpleDateFormat("d'/'M'/'yyyy")

/**
 * [DateFormat] used to display date fields in a ISO format.
 */
internal val DETAIL_DATE_ISO_FORMAT
    get()= SimpleDateFormat("yyyy'-'MM'-'dd")

/**
 * [DateFormat] used to display times in a 12-hour format.
 */
internal val DETAIL_TIME_12HR_FORMAT
    get() = SimpleDateFormat("h':'mm' 'a")

/**
 * [DateFormat] used to display times in a 24-hour format.
 */
internal val DETAIL_TIME_24HR_FORMAT
    get() = SimpleDateFormat("H':'mm")

// display timezones
const val TIME_ZONE_UTC = "UTC"
/**
 * This is the zone value that makes getApplicableTimeZone use the device's default zone.
 */
const val TIME_ZONE_CLIENT = "client"
const val TIME_FORMAT_12HOUR = "12hour"
/**
 * Any time format other than this one, including null, is shown on a 12-hour clock.
 */
const val TIME_FORMAT_24HOUR = "24hour"
