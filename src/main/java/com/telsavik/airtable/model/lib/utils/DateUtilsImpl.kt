/*
 * Implements DateUtils by forwarding each call. Conversions between JSON strings and Date,
 * LocalDateTime or ZonedDateTime go through one DateJsonMapper held per instance, while display
 * formatting goes to DateParseUtils. The two JSON-to-text formatters first parse the string with
 * the mapper's GMT method and then format the result. When that parse returns null, they return an
 * empty string.
 */
package com.telsavik.airtable.model.lib.utils

import com.telsavik.airtable.lib.kotlinxjson.asStringOrNull
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.constants.datetime.SUPPORTED_TIME_ZONES_LIST
import java.text.DateFormat
import java.time.LocalDateTime
import java.time.ZonedDateTime
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.serialization.json.JsonElement

class DateUtilsImpl @Inject constructor() : DateUtils {

    /**
     * This is a MEDIUM-style locale date format, built once and shared by every instance.
     * DateParseUtils instead creates a SHORT-style Local format on each access. Its time zone is
     * the JVM default at the time the companion is initialised.
     */
    companion object {
        /**
         * [DateFormat] used to display date fields in a LOCAL format.
         */
        private val DETAIL_DATE_LOCAL_FORMAT = DateFormat.getDateInstance(DateFormat.MEDIUM)
    }

    private val dateJsonMapper = DateJsonMapper()


    override fun getCalendar(): Calendar {
        return Calendar.getInstance()
    }

    override fun getTimeZoneIdList(): List<String> {
        return SUPPORTED_TIME_ZONES_LIST
    }

    override fun convertJsonToDateObject(
        jsonString: String?,
        opts: ColumnTypeOptions?,
    ): Date? {
        return dateJsonMapper.jsonStringToDate(jsonString, opts)
    }

    override fun convertJsonToCalenderObject(
        jsonElement: JsonElement?,
        opts: ColumnTypeOptions?,
    ): Calendar {
        // If no date comes back, the calendar is still returned and keeps the current time from
        // Calendar.getInstance.
        val date = convertJsonToDateObject(jsonElement.asStringOrNull(), opts)
        return getCalendar().apply {
            date?.let {
                time = it
            }
        }
    }

    override fun convertJsonToZonedDateTimeObject(
        jsonString: String?,
        opts: ColumnTypeOptions
    ): ZonedDateTime? {
        return dateJsonMapper.jsonStringToZonedDateTime(jsonString, opts)
    }

    override fun convertDateObjectToJsonString(
        date: Date?,
        opts: ColumnTypeOptions?,
    ): String {
        return dateJsonMapper.dateToJsonString(date, opts)
    }

    override fun convertLocalDateTimeToJsonString(
        time: LocalDateTime?,
        options: ColumnTypeOptions?
    ): String {
        return dateJsonMapper.localDateTimeToJsonString(time, options)
    }

    override fun convertZonedDateTimeToJsonString(
        zonedDateTime: ZonedDateTime
    ): String {
        return zonedDateTime.toJsonString()
    }

    override fun formatDateTimeFromJsonString(
        jsonString: String?,
        opts: ColumnTypeOptions?,
    ): String {
        return DateParseUtils.formatDateTimeFromJsonString(jsonString, opts)
    }

    override fun formatDateTimeFromDateObject(date: Date?, opts: ColumnTypeOptions?): String {
        return DateParseUtils.formatDateTimeFromDateObject(date, opts)
    }

    override fun formatDateFromJsonString(
        jsonString: String?,
        opts: ColumnTypeOptions?,
    ): String {
        // Parsing uses the GMT method and ignores opts; opts only steer the formatting below.
        val date = convertJsonToGmtDateObject(jsonString)
        return when {
            date == null -> ""
            // A null opts, or a null or empty dateFormat, falls back to the MEDIUM format in the
            // default zone, ignoring timeZone and shouldDisplayTimeZone. Reaching the else branch
            // means opts is non-null, so the opts?. reads there never see null.
            opts?.dateFormat.isNullOrEmpty() -> DETAIL_DATE_LOCAL_FORMAT.format(date)
            else -> DateParseUtils.formatDateFromDateObject(
                date = date,
                dateFormat = opts?.dateFormat,
                timeZone = opts?.timeZone,
                isDateTime = opts?.isDateTime == true,
                shouldDisplayTimeZone = opts?.shouldDisplayTimeZone == true
            )
        }
    }

    override fun formatDateFromDateObject(
        date: Date?,
        dateFormat: String?,
        timeZone: String?,
        shouldDisplayTimeZone: Boolean,
    ) : String {
        // isDateTime is forced to false. So with shouldDisplayTimeZone true, the zone's short name
        // follows the formatted date instead of being left to a time part.
        return DateParseUtils.formatDateFromDateObject(
            date,
            dateFormat,
            timeZone,
            isDateTime = false,
            shouldDisplayTimeZone,
        )
    }

    override fun formatTimeFromJsonString(
        jsonString: String?,
        opts: ColumnTypeOptions?,
    ): String {
        // A null parse result reaches formatTimeFromDateObject, which returns an empty string.
        val date = convertJsonToGmtDateObject(jsonString)
        return formatTimeFromDateObject(date, opts)
    }

    override fun formatTimeFromDateObject(date: Date?, opts: ColumnTypeOptions?): String {
        return DateParseUtils.formatTimeFromDateObject(date, opts)
    }

    override fun convertJsonToGmtDateObject(jsonString: String?): Date? {
        return dateJsonMapper.jsonStringToDateTimeWithGmtTimeZone(jsonString)
    }
}
