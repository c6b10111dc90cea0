/*
 * Declares the app's date operations. These turn stored JSON date strings into Date, Calendar and
 * ZonedDateTime values and back, and format dates and times for display according to a column's
 * ColumnTypeOptions. DateUtilsImpl implements it with an injectable constructor.
 */
package com.telsavik.airtable.model.lib.utils

import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import java.time.LocalDateTime
import java.time.ZonedDateTime
import java.util.Calendar
import java.util.Date
import kotlinx.serialization.json.JsonElement

interface DateUtils {
    fun getCalendar(): Calendar
    fun getTimeZoneIdList(): List<String>
    /**
     * Options default to null, so callers can convert without column settings.
     */
    fun convertJsonToDateObject(jsonString: String?, opts: ColumnTypeOptions? = null): Date?
    fun convertJsonToCalenderObject(jsonElement: JsonElement?, opts: ColumnTypeOptions?): Calendar
    /**
     * Unlike the other conversions, this one requires non-null options.
     */
    fun convertJsonToZonedDateTimeObject(jsonString: String?, opts: ColumnTypeOptions): ZonedDateTime?
    fun convertDateObjectToJsonString(date: Date?, opts: ColumnTypeOptions?): String
    fun convertLocalDateTimeToJsonString(time: LocalDateTime?, options: ColumnTypeOptions?): String
    fun convertZonedDateTimeToJsonString(zonedDateTime: ZonedDateTime): String
    fun formatDateTimeFromJsonString(jsonString: String?, opts: ColumnTypeOptions?): String
    fun formatDateTimeFromDateObject(date: Date?, opts: ColumnTypeOptions?): String
    fun formatDateFromJsonString(jsonString: String?, opts: ColumnTypeOptions?): String
    /**
     * There is no isDateTime flag here, and the implementation formats a date-only value. So
     * shouldDisplayTimeZone appends the zone's short name to the date itself.
     */
    fun formatDateFromDateObject(date: Date?, dateFormat: String?, timeZone: String?, shouldDisplayTimeZone: Boolean = false): String
    fun formatTimeFromJsonString(jsonString: String?, opts: ColumnTypeOptions?): String
    fun formatTimeFromDateObject(date: Date?, opts: ColumnTypeOptions?): String
    fun convertJsonToGmtDateObject(jsonString: String?): Date?
}

// These dates are in UTC: from 1000-01-01T00:00:00 to 9999-12-31T23:59:59.
const val MIN_DATE_MILLIS = -30610224000000L
const val MAX_DATE_MILLIS = 253402300799000L
