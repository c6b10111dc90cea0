/*
 * Tracks opening an expanded dashboard visualization, reporting the visualization element id and
 * the page element type.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class UibDashboardsExpandVisualizationOpenBeaconEvent(
	val visualizationElementId: String,
	val pageElementType: String,
) : BeaconEventProperties {
	override val canonicalEventName: String =
		"uib.dashboards.expandVisualization.open"

    /**
     * The map keys equal the property names, and both entries are always present because neither
     * value is nullable.
     */
    override fun toMap(): Map<String, Any> {
        return mapOf(
			"visualizationElementId" to visualizationElementId,
			"pageElementType" to pageElementType
		)
    }
}
