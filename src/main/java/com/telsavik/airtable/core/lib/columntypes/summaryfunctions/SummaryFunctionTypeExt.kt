/*
 * Maps each SummaryFunctionType to its singleton implementation, and turns a result string into a
 * whole count for picking plural string resources. The when lists every enum constant and has no
 * else branch, so adding a new constant will not compile until it is mapped here. Callers get
 * SummaryFunction<*, *> and must treat null as no summary.
 */
package com.telsavik.airtable.core.lib.columntypes.summaryfunctions

import com.telsavik.airtable.model.lib.api.SummaryFunctionType
import kotlin.math.roundToLong

/**
 * Maps the summary function type to the corresponding SummaryFunction implementation.
 */
fun SummaryFunctionType.getSupportedSummaryFunction(): SummaryFunction<*, *>? {
    return when (this) {
        SummaryFunctionType.NONE -> NoneSummaryFunction
        SummaryFunctionType.SUM -> SumSummaryFunction
        SummaryFunctionType.AVERAGE -> AverageSummaryFunction
        SummaryFunctionType.MEDIAN -> MedianSummaryFunction
        SummaryFunctionType.MIN -> MinSummaryFunction
        SummaryFunctionType.MAX -> MaxSummaryFunction
        SummaryFunctionType.RANGE -> RangeSummaryFunction
        SummaryFunctionType.ST_DEV -> StDevSummaryFunction
        SummaryFunctionType.COUNT_BLANK -> CountBlankSummaryFunction
        SummaryFunctionType.COUNT -> CountSummaryFunction
        SummaryFunctionType.COUNT_UNIQUE -> CountUniqueSummaryFunction
        SummaryFunctionType.PERCENT_EMPTY -> PercentEmptySummaryFunction
        SummaryFunctionType.PERCENT_FILLED -> PercentFilledSummaryFunction
        SummaryFunctionType.PERCENT_UNIQUE -> PercentUniqueSummaryFunction
        SummaryFunctionType.EARLIEST_DATE -> EarliestDateSummaryFunction
        SummaryFunctionType.LATEST_DATE -> LatestDateSummaryFunction
        SummaryFunctionType.DATE_RANGE_IN_DAYS -> DateRangeInDaysSummaryFunction
        SummaryFunctionType.DATE_RANGE_IN_MONTHS -> DateRangeInMonthsSummaryFunction
        SummaryFunctionType.TOTAL_ATTACHMENT_SIZE -> TotalAttachmentSizeSummaryFunction
        // Both timeline utilization and histogram resolve to the same object. Code holding the
        // result cannot tell from it which of the two types was requested.
        SummaryFunctionType.TIMELINE_UTILIZATION -> HistogramSummaryFunction
        SummaryFunctionType.HISTOGRAM -> HistogramSummaryFunction

        // Unknown types have no summary function
        SummaryFunctionType.UNKNOWN -> null
    }
}

/**
 * The string is parsed as a double and rounded to the nearest long, with ties rounding up. For
 * example, "2.4" gives 2, "2.5" gives 3, and a non-numeric string such as "abc" gives null.
 */
fun String.getCountForPluralStringRes(): Long? {
    val count = this.toDoubleOrNull()
    return if (count != null) { count.roundToLong() } else null
}
