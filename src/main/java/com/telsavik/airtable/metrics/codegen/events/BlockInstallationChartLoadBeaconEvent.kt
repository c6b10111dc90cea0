package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Metric event for blockInstallation.chart.load
 *
 * Measures when chart is loaded
 *
 * @property type Type of chart being loaded
 * @property includeEmptyCells Whether empty cells are included in the chart
 * @property showXAxisLabel Whether to show x-axis label
 * @property showYAxisLabel Whether to show y-axis label
 * @property sortType Type of sorting applied to the chart
 * @property sortOrder Order of sorting applied to the chart
 * @property yAxisType Type of y-axis
 * @property aggregation Optional aggregation method
 * @property isGrouped Whether the chart data is grouped
 * @property showGroupLegend Whether to show group legend
 * @property startAtZero Whether to start y-axis at zero
 */
data class BlockInstallationChartLoadBeaconEvent(
    val type: String,
    val includeEmptyCells: Boolean,
    val showXAxisLabel: Boolean,
    val showYAxisLabel: Boolean,
    val sortType: String,
    val sortOrder: String,
    val yAxisType: String,
    val aggregation: String?,
    val isGrouped: Boolean?,
    val showGroupLegend: Boolean?,
    val startAtZero: Boolean?
) : BeaconEventProperties {
    /**
     * The event is keyed by this exact string, so renaming it splits the metric into a new event.
     */
    override val canonicalEventName = "blockInstallation.chart.load"

    /**
     * These names must match the keys toMap writes only when the value is non-null; a mismatch
     * would misreport which fields may be absent.
     */
    override val optionalFields = listOf("aggregation", "isGrouped", "showGroupLegend", "startAtZero")

    override fun toMap(): Map<String, Any?> {
        // A mutable map lets the nullable properties below be added conditionally.
        val map = mutableMapOf<String, Any?>()
        map["type"] = type
        map["includeEmptyCells"] = includeEmptyCells
        map["showXAxisLabel"] = showXAxisLabel
        map["showYAxisLabel"] = showYAxisLabel
        map["sortType"] = sortType
        map["sortOrder"] = sortOrder
        map["yAxisType"] = yAxisType
        // A null optional value is left out of the map entirely, not stored as a null entry, so a
        // consumer sees the key missing.
        aggregation?.let { map["aggregation"] = it }
        isGrouped?.let { map["isGrouped"] = it }
        showGroupLegend?.let { map["showGroupLegend"] = it }
        startAtZero?.let { map["startAtZero"] = it }
        return map
    }
}
