package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Every field is required, since optionalFields adds none; toMap keys match the property names
 * exactly.
 */
data class InsightsDateRangeChangeBeaconEvent(
	val dateRange: String,
	val insightsPaneOpenSource: String,
) : BeaconEventProperties {
	override val canonicalEventName: String = "insights.dateRange.change"
	override val optionalFields: List<String> get() = super.optionalFields
	override fun toMap(): Map<String, Any?> {
		return mapOf(
			"dateRange" to dateRange,
			"insightsPaneOpenSource" to insightsPaneOpenSource,
		)
	}
}
