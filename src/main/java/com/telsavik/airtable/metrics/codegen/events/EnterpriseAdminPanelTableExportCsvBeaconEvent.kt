/*
 * Builds the beacon event for a CSV export from an enterprise admin panel table. toMap turns the
 * constructor values into a map keyed by property name, then uses optionalFields to decide which
 * null entries to drop.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class EnterpriseAdminPanelTableExportCsvBeaconEvent(
	val enterpriseAccountId: String,
	val table: String,
	val numSelectedItems: Long?,
	val numVisibleItems: Long?,
	val nonSensitiveSearchDescription: String?,
	val selectedItemPositionsInVisibleItems: List<Long>?,
	val sortDirection: String?,
	val sortedColumnId: String?,
	val origin: String?,
) : BeaconEventProperties {

	/**
	 * Each name here must match its key string in toMap exactly, or a null value for that key
	 * stays in the map.
	 */
	override val optionalFields = listOf(
		"numSelectedItems",
		"numVisibleItems",
		"nonSensitiveSearchDescription",
		"selectedItemPositionsInVisibleItems",
		"sortDirection",
		"sortedColumnId",
		"origin",
	)

	override val canonicalEventName = "enterprise.adminPanel.table.exportCsv"

	override fun toMap(): Map<String, Any?> {
		// A null value is removed only when its key is listed in optionalFields, so a null
		// sortDirection is left out while enterpriseAccountId and table always remain.
		return mapOf<String, Any?>(
			"enterpriseAccountId" to enterpriseAccountId,
			"table" to table,
			"numSelectedItems" to numSelectedItems,
			"numVisibleItems" to numVisibleItems,
			"nonSensitiveSearchDescription" to nonSensitiveSearchDescription,
			"selectedItemPositionsInVisibleItems" to selectedItemPositionsInVisibleItems,
			"sortDirection" to sortDirection,
			"sortedColumnId" to sortedColumnId,
			"origin" to origin,
		).filter { (key, value) -> value != null || key !in optionalFields }
	}

}
