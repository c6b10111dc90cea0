/*
 * Wraps the single aggregation plotted on a chart's secondary y axis.
 */
package com.telsavik.http.models.interfaces.charts

import kotlinx.serialization.Serializable

@Serializable
data class ApiChartPageElementYAxisSecondary(
    val aggregation: ApiChartPageElementAggregation,
)
