/*
 * Lists the supported summary functions with their wire names. Gson's @SerializedName maps each
 * JSON string to its entry, and stringVal carries the same string for code working outside Gson.
 */
package com.telsavik.airtable.model.api

import com.google.gson.annotations.SerializedName

/**
 * Summary functions available in Android
 */
enum class SummaryFunctionType(val stringVal: String) {
    @SerializedName("none") NONE("none"),
    @SerializedName("sum") SUM("sum"),
    @SerializedName("average") AVERAGE("average"),
    @SerializedName("median") MEDIAN("median"),
    @SerializedName("min") MIN("min"),
    @SerializedName("max") MAX("max"),
    @SerializedName("range") RANGE("range"),
    /**
     * Wire names are camelCase, so ST_DEV maps to "stDev"; a JSON string that matches no entry
     * becomes null under Gson's enum handling.
     */
    @SerializedName("stDev") ST_DEV("stDev"),
    @SerializedName("countBlank") COUNT_BLANK("countBlank"),
    @SerializedName("count") COUNT("count"),
    @SerializedName("countUnique") COUNT_UNIQUE("countUnique"),
    @SerializedName("percentEmpty") PERCENT_EMPTY("percentEmpty"),
    @SerializedName("percentFilled") PERCENT_FILLED("percentFilled"),
    @SerializedName("percentUnique") PERCENT_UNIQUE("percentUnique"),
    @SerializedName("earliestDate") EARLIEST_DATE("earliestDate"),
    @SerializedName("latestDate") LATEST_DATE("latestDate"),
    @SerializedName("dateRangeInDays") DATE_RANGE_IN_DAYS("dateRangeInDays"),
    @SerializedName("dateRangeInMonths") DATE_RANGE_IN_MONTHS("dateRangeInMonths"),
    @SerializedName("totalAttachmentSize") TOTAL_ATTACHMENT_SIZE("totalAttachmentSize"),
    @SerializedName("histogram") HISTOGRAM("histogram")
}
