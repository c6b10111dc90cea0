/*
 * Records a click on the filter-rows link inside the shared-rows clear-or-delete warning, sending
 * only origin and no row count.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ViewRowsSharedRowsClearOrDeleteWarningFilterRowsLinkClickBeaconEvent (
	val origin: String,
): BeaconEventProperties {
	override val canonicalEventName = "view.rows.sharedRowsClearOrDeleteWarning.filterRowsLinkClick"
	override fun toMap(): Map<String, Any> = mapOf(
		"origin" to origin,
	)
}
