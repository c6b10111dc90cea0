/*
 * Lists the summary functions that a column summary can name, with UNKNOWN as a reserve entry;
 * serialization goes through the companion object instead of the default enum serializer.
 */
package com.telsavik.http.models.interfaces.bignumbers

import com.telsavik.http.models.serializer.EnumUnknownFallbackSerializer
import kotlinx.serialization.Serializable

@Serializable(with = ApiSummaryFunctionType.Companion::class)
enum class ApiSummaryFunctionType {
    // column summary functions
    NONE,
    SUM,
    AVERAGE,
    MEDIAN,
    MIN,
    MAX,
    RANGE,
    ST_DEV,
    HISTOGRAM,
    COUNT_BLANK,
    COUNT,
    COUNT_UNIQUE,
    PERCENT_EMPTY,
    PERCENT_FILLED,
    PERCENT_UNIQUE,
    EARLIEST_DATE,
    LATEST_DATE,
    DATE_RANGE_IN_DAYS,
    DATE_RANGE_IN_MONTHS,
    TOTAL_ATTACHMENT_SIZE,
    TIMELINE_UTILIZATION,

    // fall back for unknown summary function
    UNKNOWN;

    companion object : EnumUnknownFallbackSerializer<ApiSummaryFunctionType>(entries, UNKNOWN)
}
