/*
 * Records that the shared-rows clear-or-delete warning was shown, with the same two fields and
 * keys as the cancel event.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ViewRowsSharedRowsClearOrDeleteWarningImpressionBeaconEvent (
	val origin: String,
	val numRowsAffected: Long,
): BeaconEventProperties {
	override val canonicalEventName = "view.rows.sharedRowsClearOrDeleteWarning.impression"
	override fun toMap(): Map<String, Any> = mapOf(
		"origin" to origin,
		"numRowsAffected" to numRowsAffected,
	)
}
