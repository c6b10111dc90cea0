/*
 * Records the Insights pane opening as the event "insights.open", carrying only where the pane was
 * opened from.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class InsightsOpenBeaconEvent(
	val insightsPaneOpenSource: String,
) : BeaconEventProperties {
	override val canonicalEventName: String = "insights.open"
	override val optionalFields: List<String> get() = super.optionalFields
	override fun toMap(): Map<String, Any?> {
		// A single entry, keyed exactly like the property.
		return mapOf(
			"insightsPaneOpenSource" to insightsPaneOpenSource,
		)
	}
}
