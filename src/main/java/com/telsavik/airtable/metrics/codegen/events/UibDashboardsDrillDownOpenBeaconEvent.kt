/*
 * Tracks opening a dashboard drill-down, reporting the drill-down element id and the page element
 * type.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class UibDashboardsDrillDownOpenBeaconEvent(
	val drillDownElementId: String,
	val pageElementType: String,
) : BeaconEventProperties {
	override val canonicalEventName: String =
		"uib.dashboards.drillDown.open"

    /**
     * The keys repeat the property names, and neither value can be null, so the map always has
     * both entries.
     */
    override fun toMap(): Map<String, Any> {
        return mapOf(
			"drillDownElementId" to drillDownElementId,
			"pageElementType" to pageElementType
		)
    }
}
