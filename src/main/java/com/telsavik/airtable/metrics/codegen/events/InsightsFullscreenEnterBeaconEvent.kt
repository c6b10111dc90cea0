/*
 * Beacon event with no properties, named "insights.fullscreen.enter"; its field list and its map
 * both come from the interface defaults.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

class InsightsFullscreenEnterBeaconEvent : BeaconEventProperties {
	override val canonicalEventName: String = "insights.fullscreen.enter"
	override val optionalFields: List<String> get() = super.optionalFields
	override fun toMap(): Map<String, Any?> {
		return super.toMap()
	}
}
