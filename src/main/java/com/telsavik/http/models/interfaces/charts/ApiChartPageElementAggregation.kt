/*
 * Models a chart's value input as either one chosen column or a plain row count, tagged "column"
 * or "rowCount" when serialized.
 */
package com.telsavik.http.models.interfaces.charts

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * How to aggregate a column when used as the value input for charts.
 */
@Serializable
sealed interface ApiChartPageElementAggregation {
    @Serializable
    @SerialName("column")
    data class Column(
        internal val columnId: ColumnId,
    ): ApiChartPageElementAggregation

    @Serializable
    @SerialName("rowCount")
    data object RowCount : ApiChartPageElementAggregation

    /**
     * Yields null for RowCount, since a row count reads no column.
     */
    val columnIdOrNull: ColumnId?
        get() = when (this) {
            is RowCount -> null
            is Column -> columnId
        }
}
