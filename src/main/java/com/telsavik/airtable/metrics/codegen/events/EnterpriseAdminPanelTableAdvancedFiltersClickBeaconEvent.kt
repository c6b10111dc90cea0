/*
 * Describes the advanced-filters click event in the enterprise admin panel table as a beacon
 * payload; toMap returns all three constructor values under their property names and filters
 * nothing out.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class EnterpriseAdminPanelTableAdvancedFiltersClickBeaconEvent(
	val enterpriseAccountId: String,
	val table: String,
	val didShowAdvancedFilters: Boolean,
) : BeaconEventProperties {

	override val canonicalEventName = "enterprise.adminPanel.table.advancedFilters.click"

	override fun toMap(): Map<String, Any?> {
		return mapOf(
			"enterpriseAccountId" to enterpriseAccountId,
			"table" to table,
			"didShowAdvancedFilters" to didShowAdvancedFilters,
		)
	}

}
