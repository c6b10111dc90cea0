package com.telsavik.airtable.model.lib.utils

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.TimeZone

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
