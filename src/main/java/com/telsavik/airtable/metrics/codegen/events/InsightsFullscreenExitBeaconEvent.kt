/*
 * Property-less beacon event for leaving fullscreen Insights, named "insights.fullscreen.exit",
 * with the same interface-default field list and map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class InsightsFullscreenExitBeaconEvent : BeaconEventProperties {
	override val canonicalEventName: String = "insights.fullscreen.exit"
	override val optionalFields: List<String> get() = super.optionalFields
	override fun toMap(): Map<String, Any?> {
		return super.toMap()
	}
}
