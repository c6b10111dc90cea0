/*
 * Translates each summary-function case received from the HTTP layer into the app model's enum,
 * pairing constants by identical name, including UNKNOWN to UNKNOWN, so no case is dropped or
 * changed.
 */
package com.telsavik.airtable.model.adapter.modeladapters

import com.telsavik.airtable.model.lib.api.SummaryFunctionType
import com.telsavik.http.models.interfaces.bignumbers.ApiSummaryFunctionType
import com.telsavik.http.models.interfaces.bignumbers.ApiSummaryFunctionType.*

fun ApiSummaryFunctionType.toAppModel(): SummaryFunctionType {
    // Because this when is the returned expression and has no else branch, it must list every
    // ApiSummaryFunctionType case, so adding a case to that type stops compilation until a branch
    // is added here.
    return when (this) {
        NONE -> SummaryFunctionType.NONE
        SUM -> SummaryFunctionType.SUM
        AVERAGE -> SummaryFunctionType.AVERAGE
        MEDIAN -> SummaryFunctionType.MEDIAN
        MIN -> SummaryFunctionType.MIN
        MAX -> SummaryFunctionType.MAX
        RANGE -> SummaryFunctionType.RANGE
        ST_DEV -> SummaryFunctionType.ST_DEV
        HISTOGRAM -> SummaryFunctionType.HISTOGRAM
        COUNT_BLANK -> SummaryFunctionType.COUNT_BLANK
        COUNT -> SummaryFunctionType.COUNT
        COUNT_UNIQUE -> SummaryFunctionType.COUNT_UNIQUE
        PERCENT_EMPTY -> SummaryFunctionType.PERCENT_EMPTY
        PERCENT_FILLED -> SummaryFunctionType.PERCENT_FILLED
        PERCENT_UNIQUE -> SummaryFunctionType.PERCENT_UNIQUE
        EARLIEST_DATE -> SummaryFunctionType.EARLIEST_DATE
        LATEST_DATE -> SummaryFunctionType.LATEST_DATE
        DATE_RANGE_IN_DAYS -> SummaryFunctionType.DATE_RANGE_IN_DAYS
        DATE_RANGE_IN_MONTHS -> SummaryFunctionType.DATE_RANGE_IN_MONTHS
        TOTAL_ATTACHMENT_SIZE -> SummaryFunctionType.TOTAL_ATTACHMENT_SIZE
        TIMELINE_UTILIZATION -> SummaryFunctionType.TIMELINE_UTILIZATION
        UNKNOWN -> SummaryFunctionType.UNKNOWN
    }
}
