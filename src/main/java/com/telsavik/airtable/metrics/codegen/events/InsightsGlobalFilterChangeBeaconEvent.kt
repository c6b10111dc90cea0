/*
 * Reports the Insights global filter state as the beacon event "insights.globalFilter.change": how
 * many tables and users are available and selected, and whether the unspecified option is included
 * for each.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class InsightsGlobalFilterChangeBeaconEvent(
	val numTablesAvailable: Long,
	val numTablesSelected: Long,
	val includeUnspecifiedTableOption: Boolean,
	val numUsersAvailable: Long,
	val numUsersSelected: Long,
	val includeUnspecifiedUserOption: Boolean,
	val insightsPaneOpenSource: String,
) : BeaconEventProperties {
	override val canonicalEventName: String = "insights.globalFilter.change"
	override val optionalFields: List<String> get() = super.optionalFields
	override fun toMap(): Map<String, Any?> {
		// Keys repeat the property names verbatim, and all seven values are always included, with
		// counts as Long and flags as Boolean.
		return mapOf(
			"numTablesAvailable" to numTablesAvailable,
			"numTablesSelected" to numTablesSelected,
			"includeUnspecifiedTableOption" to includeUnspecifiedTableOption,
			"numUsersAvailable" to numUsersAvailable,
			"numUsersSelected" to numUsersSelected,
			"includeUnspecifiedUserOption" to includeUnspecifiedUserOption,
			"insightsPaneOpenSource" to insightsPaneOpenSource,
		)
	}
}
