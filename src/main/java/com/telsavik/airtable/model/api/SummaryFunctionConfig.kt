/*
 * Maps each SummaryFunctionType to the string resource shown in the menu, the one shown in the
 * cell, and the kind of column input the function accepts. Some entries reuse one resource for
 * both places, while others keep separate menu and cell strings. getBySummaryFunctionType is the
 * lookup from a type to its config. Declaration order here differs from SummaryFunctionType, so
 * the two enums' ordinals do not line up and the mapping goes through the explicit when, not by
 * position.
 */
package com.telsavik.airtable.model.api

import androidx.annotation.StringRes
import com.telsavik.airtable.model.R

/**
 * This is used to associate a [SummaryFunctionType] with its cellDisplayRes && menuDisplayRes Ids in the android code base
 * Note that certain summary functions use different strings for the menu and the cell
 */
enum class SummaryFunctionConfig(
    val type: SummaryFunctionType,
    @StringRes val menuDisplayRes: Int,
    @StringRes val cellDisplayRes: Int,
    val inputType: SummaryFunctionInputType
    ) {
    /**
     * NONE shows the same string in the menu and the cell and takes DEFAULT input.
     */
    NONE(
        SummaryFunctionType.NONE,
        R.string.summary_function_none,
        R.string.summary_function_none,
        SummaryFunctionInputType.DEFAULT,
    ),
    /**
     * SUM, like every entry from here through HISTOGRAM, takes NUMERIC input; this one reuses one
     * resource for menu and cell.
     */
    SUM(
        SummaryFunctionType.SUM,
        R.string.summary_function_sum,
        R.string.summary_function_sum,
        SummaryFunctionInputType.NUMERIC,
    ),
    /**
     * First entry whose menu string and cell string come from different resources.
     */
    AVERAGE(
        SummaryFunctionType.AVERAGE,
        R.string.summary_function_menu_average,
        R.string.summary_function_cell_average,
        SummaryFunctionInputType.NUMERIC,
    ),
    MEDIAN(
        SummaryFunctionType.MEDIAN,
        R.string.summary_function_menu_median,
        R.string.summary_function_cell_median,
        SummaryFunctionInputType.NUMERIC,
    ),
    MIN(
        SummaryFunctionType.MIN,
        R.string.summary_function_min,
        R.string.summary_function_min,
        SummaryFunctionInputType.NUMERIC,
    ),
    MAX(
        SummaryFunctionType.MAX,
        R.string.summary_function_max,
        R.string.summary_function_max,
        SummaryFunctionInputType.NUMERIC,
    ),
    RANGE(
        SummaryFunctionType.RANGE,
        R.string.summary_function_menu_range,
        R.string.summary_function_cell_range,
        SummaryFunctionInputType.NUMERIC,
    ),
    ST_DEV(
        SummaryFunctionType.ST_DEV,
        R.string.summary_function_menu_stdev,
        R.string.summary_function_cell_stdev,
        SummaryFunctionInputType.NUMERIC,
    ),
    /**
     * HISTOGRAM sits after ST_DEV here but last in SummaryFunctionType, so its ordinal is 8 here
     * and 19 there.
     */
    HISTOGRAM(
        SummaryFunctionType.HISTOGRAM,
        R.string.summary_function_menu_histogram,
        R.string.summary_function_cell_histogram,
        SummaryFunctionInputType.NUMERIC,
    ),
    /**
     * COUNT_BLANK and COUNT take DEFAULT input and reuse one resource for both labels.
     */
    COUNT_BLANK(
        SummaryFunctionType.COUNT_BLANK,
        R.string.summary_function_count_blank,
        R.string.summary_function_count_blank,
        SummaryFunctionInputType.DEFAULT,
    ),
    COUNT(
        SummaryFunctionType.COUNT,
        R.string.summary_function_count,
        R.string.summary_function_count,
        SummaryFunctionInputType.DEFAULT,
    ),
    /**
     * COUNT_UNIQUE and PERCENT_UNIQUE are the only PRIMITIVE entries.
     */
    COUNT_UNIQUE(
        SummaryFunctionType.COUNT_UNIQUE,
        R.string.summary_function_count_unique,
        R.string.summary_function_count_unique,
        SummaryFunctionInputType.PRIMITIVE,
    ),
    /**
     * PERCENT_EMPTY and PERCENT_FILLED take DEFAULT input but use separate menu and cell strings.
     */
    PERCENT_EMPTY(
        SummaryFunctionType.PERCENT_EMPTY,
        R.string.summary_function_menu_percent_empty,
        R.string.summary_function_cell_percent_empty,
        SummaryFunctionInputType.DEFAULT,
    ),
    PERCENT_FILLED(
        SummaryFunctionType.PERCENT_FILLED,
        R.string.summary_function_menu_percent_filled,
        R.string.summary_function_cell_percent_filled,
        SummaryFunctionInputType.DEFAULT,
    ),
    PERCENT_UNIQUE(
        SummaryFunctionType.PERCENT_UNIQUE,
        R.string.summary_function_menu_percent_unique,
        R.string.summary_function_cell_percent_unique,
        SummaryFunctionInputType.PRIMITIVE,
    ),
    /**
     * EARLIEST_DATE through DATE_RANGE_IN_MONTHS are the four DATE entries.
     */
    EARLIEST_DATE(
        SummaryFunctionType.EARLIEST_DATE,
        R.string.summary_function_menu_earliest_date,
        R.string.summary_function_cell_earliest_date,
        SummaryFunctionInputType.DATE,
    ),
    LATEST_DATE(
        SummaryFunctionType.LATEST_DATE,
        R.string.summary_function_menu_latest_date,
        R.string.summary_function_cell_latest_date,
        SummaryFunctionInputType.DATE,
    ),
    DATE_RANGE_IN_DAYS(
        SummaryFunctionType.DATE_RANGE_IN_DAYS,
        R.string.summary_function_menu_date_range_in_days,
        R.string.summary_function_cell_date_range_in_days,
        SummaryFunctionInputType.DATE,
    ),
    DATE_RANGE_IN_MONTHS(
        SummaryFunctionType.DATE_RANGE_IN_MONTHS,
        R.string.summary_function_menu_date_range_in_months,
        R.string.summary_function_cell_date_range_in_months,
        SummaryFunctionInputType.DATE,
    ),
    /**
     * The only entry with ATTACHMENT input.
     */
    TOTAL_ATTACHMENT_SIZE(
        SummaryFunctionType.TOTAL_ATTACHMENT_SIZE,
        R.string.summary_function_menu_total_attachment_size,
        R.string.summary_function_cell_total_attachment_size,
        SummaryFunctionInputType.ATTACHMENT,
    )
    /**
     * The semicolon ends the entry list; Kotlin needs it before the companion object can follow.
     */
    ;
    companion object {
        /**
         * Lets Java callers write SummaryFunctionConfig.getBySummaryFunctionType(...) without
         * going through Companion.
         */
        @JvmStatic
        fun getBySummaryFunctionType(summaryFunction: SummaryFunctionType): SummaryFunctionConfig {
            // As an expression over an enum, this when must cover every SummaryFunctionType, so a
            // new type without a branch fails to compile rather than falling through.
            return when (summaryFunction) {
                SummaryFunctionType.NONE -> NONE
                SummaryFunctionType.SUM -> SUM
                SummaryFunctionType.AVERAGE -> AVERAGE
                SummaryFunctionType.MEDIAN -> MEDIAN
                SummaryFunctionType.MIN -> MIN
                SummaryFunctionType.MAX -> MAX
                SummaryFunctionType.RANGE -> RANGE
                SummaryFunctionType.ST_DEV -> ST_DEV
                SummaryFunctionType.COUNT_BLANK -> COUNT_BLANK
                SummaryFunctionType.COUNT -> COUNT
                SummaryFunctionType.COUNT_UNIQUE -> COUNT_UNIQUE
                SummaryFunctionType.PERCENT_EMPTY -> PERCENT_EMPTY
                SummaryFunctionType.PERCENT_FILLED -> PERCENT_FILLED
                SummaryFunctionType.PERCENT_UNIQUE -> PERCENT_UNIQUE
                SummaryFunctionType.EARLIEST_DATE -> EARLIEST_DATE
                SummaryFunctionType.LATEST_DATE -> LATEST_DATE
                SummaryFunctionType.DATE_RANGE_IN_DAYS -> DATE_RANGE_IN_DAYS
                SummaryFunctionType.DATE_RANGE_IN_MONTHS -> DATE_RANGE_IN_MONTHS
                SummaryFunctionType.TOTAL_ATTACHMENT_SIZE -> TOTAL_ATTACHMENT_SIZE
                // Listed last, matching its place in SummaryFunctionType.
                SummaryFunctionType.HISTOGRAM -> HISTOGRAM
            }
        }
    }
}
