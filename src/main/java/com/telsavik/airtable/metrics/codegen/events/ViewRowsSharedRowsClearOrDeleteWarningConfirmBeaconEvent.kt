/*
 * Records a confirm of the same warning; beside origin and numRowsAffected it adds the
 * doNotShowAgain flag, so each call to toMap builds a fresh three-key map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ViewRowsSharedRowsClearOrDeleteWarningConfirmBeaconEvent (
	val origin: String,
	val numRowsAffected: Long,
	val doNotShowAgain: Boolean,
): BeaconEventProperties {
	override val canonicalEventName = "view.rows.sharedRowsClearOrDeleteWarning.confirm"
	override fun toMap(): Map<String, Any> = mapOf(
		"origin" to origin,
		"numRowsAffected" to numRowsAffected,
		"doNotShowAgain" to doNotShowAgain,
	)
}
