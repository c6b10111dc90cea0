/*
 * Holds one pivot table dimension as an immutable value: the column it uses, plus sort, totals,
 * label, multi-value splitting and date bucketing settings, each nullable so it can be left unset.
 */
package com.telsavik.airtable.model.lib.interfaces.pivottable

import com.telsavik.airtable.core.lib.basevalues.ColumnId

data class PivotTablePageElementDimension(
    val columnId: ColumnId,
    val sort: Sort?,
    val shouldShowTotalValues: Boolean?,
    val shouldShowLabel: Boolean?,
    val shouldSplitMultipleValues: Boolean?,
    val bucketDateValuesBy: DateBuckets?,
) {
    enum class DateBuckets {
        DAY,
        WEEK,
        MONTH,
        QUARTER,
        YEAR,
        DAY_OF_WEEK,
        MONTH_OF_YEAR,
        QUARTER_OF_YEAR
    }
    /**
     * Pairs what to sort by (GROUP or VALUE) with a direction; when a sort is set, both parts are
     * required.
     */
    data class Sort(
        val type: Type,
        val order: Order,
    ) {
        enum class Type {
            GROUP,
            VALUE,
        }

        enum class Order {
            ASCENDING,
            DESCENDING,
        }
    }
}
