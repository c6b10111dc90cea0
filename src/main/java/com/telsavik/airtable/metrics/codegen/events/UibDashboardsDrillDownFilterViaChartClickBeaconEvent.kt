/*
 * Tracks a chart click that filters a dashboard drill-down, reporting the drill-down element id
 * and the chart type.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class UibDashboardsDrillDownFilterViaChartClickBeaconEvent(
	val drillDownElementId: String,
	val chartType: String,
) : BeaconEventProperties {
	override val canonicalEventName: String =
		"uib.dashboards.drillDown.filterViaChartClick"

    /**
     * Both values are non-null, so the map always holds exactly these two entries.
     */
    override fun toMap(): Map<String, Any> {
        return mapOf(
			"drillDownElementId" to drillDownElementId,
			"chartType" to chartType
		)
    }
}
