/*
 * Tracks toggling background coloring on a dashboard group, reporting the chosen color and the
 * query container element id.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class UibDashboardsGroupToggleBackgroundColoringBeaconEvent(
	val color: String,
	val queryContainerElementId: String,
) : BeaconEventProperties {
	override val canonicalEventName: String =
		"uib.dashboards.group.toggleBackgroundColoring"

    /**
     * Both values are non-null strings, so the map always holds these two keys.
     */
    override fun toMap(): Map<String, Any> {
        return mapOf(
			"color" to color,
			"queryContainerElementId" to queryContainerElementId
		)
    }
}
