package com.telsavik.airtable.model.lib.utils

import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import java.time.LocalDateTime
import java.time.ZonedDateTime
import java.util.Calendar
import java.util.Date
import kotlinx.serialization.json.JsonElement

/**
 * Date parsing and display for date columns. Methods with JSON in their names read or write server
 * date strings, and the format methods return "" instead of throwing.
 */
interface DateUtils {
    fun getCalendar(): Calendar
    fun getTimeZoneIdList(): List<String>
    /**
     * opts defaults to null so callers without column options can still parse a date.
     */
    fun convertJsonToDateObject(jsonString: String?, opts: ColumnTypeOptions? = null): Date?
    fun convertJsonToCalenderObject(jsonElement: JsonElement?, opts: ColumnTypeOptions?): Calendar
    fun convertJsonToZonedDateTimeObject(jsonString: String?, opts: ColumnTypeOptions): ZonedDateTime?
    fun convertDateObjectToJsonString(date: Date?, opts: ColumnTypeOptions?): String
    fun convertLocalDateTimeToJsonString(time: LocalDateTime?, options: ColumnTypeOptions?): String
    fun convertZonedDateTimeToJsonString(zonedDateTime: ZonedDateTime): String
    fun formatDateTimeFromJsonString(jsonString: String?, opts: ColumnTypeOptions?): String
    fun formatDateTimeFromDateObject(date: Date?, opts: ColumnTypeOptions?): String
    fun formatDateFromJsonString(jsonString: String?, opts: ColumnTypeOptions?): String
    /**
     * This overload has no isDateTime flag, so it always formats as date-only and may add the zone
     * name.
     */
    fun formatDateFromDateObject(date: Date?, dateFormat: String?, timeZone: String?, shouldDisplayTimeZone: Boolean = false): String
    fun formatTimeFromJsonString(jsonString: String?, opts: ColumnTypeOptions?): String
    fun formatTimeFromDateObject(date: Date?, opts: ColumnTypeOptions?): String
    fun convertJsonToGmtDateObject(jsonString: String?): Date?
}
