/*
 * Builds the beacon event for a data query on an enterprise admin panel table, recording whether
 * advanced filters, a quick filter and a sort were active; toMap omits the optional keys whose
 * values are null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class EnterpriseAdminPanelTableQueryDataBeaconEvent(
	val enterpriseAccountId: String,
	val table: String,
	val hasAdvancedFilters: Boolean,
	val advancedFilterColumns: List<String>?,
	val hasQuickFilter: Boolean,
	val hasSort: Boolean,
	/**
	 * The column which is being used for sorting.
	 */
	val sortColumn: String?,
) : BeaconEventProperties {

	override val optionalFields = listOf(
		"advancedFilterColumns",
		"sortColumn",
	)

	override val canonicalEventName = "enterprise.adminPanel.table.queryData"

	override fun toMap(): Map<String, Any?> {
		// Boolean entries always stay, even when false: hasSort = false with sortColumn = null
		// gives a map that keeps hasSort as false but has no sortColumn key.
		return mapOf<String, Any?>(
			"enterpriseAccountId" to enterpriseAccountId,
			"table" to table,
			"hasAdvancedFilters" to hasAdvancedFilters,
			"advancedFilterColumns" to advancedFilterColumns,
			"hasQuickFilter" to hasQuickFilter,
			"hasSort" to hasSort,
			"sortColumn" to sortColumn,
		).filter { (key, value) -> value != null || key !in optionalFields }
	}

}
