package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Every field is required, since getOptionalFields adds none; toMap keys match the property names
 * exactly.
 */
data class InsightsDateRangeChangeBeaconEvent(
	val dateRange: String,
	val insightsPaneOpenSource: String,
) : BeaconEventProperties {
	override val canonicalEventName: String = "insights.dateRange.change"
	override fun getOptionalFields(): List<String> = super.getOptionalFields()
	override fun toMap(): Map<String, Any?> {
		return mapOf(
			"dateRange" to dateRange,
			"insightsPaneOpenSource" to insightsPaneOpenSource,
		)
	}
}
