/*
 * Tracks toggling a dashboard group's width, reporting the new wide state and the query container
 * element id.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class UibDashboardsGroupToggleWidthBeaconEvent(
	val isWide: Boolean,
	val queryContainerElementId: String,
) : BeaconEventProperties {
	override val canonicalEventName: String =
		"uib.dashboards.group.toggleWidth"

    /**
     * isWide goes into the map as a Boolean rather than a string, which the Any value type allows.
     */
    override fun toMap(): Map<String, Any> {
        return mapOf(
			"isWide" to isWide,
			"queryContainerElementId" to queryContainerElementId
		)
    }
}
