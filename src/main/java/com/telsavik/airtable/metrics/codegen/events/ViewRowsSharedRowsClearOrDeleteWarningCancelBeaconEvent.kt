/*
 * Records a cancel of the shared-rows clear-or-delete warning as a beacon event, exporting origin
 * and numRowsAffected under keys spelled exactly like the properties.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ViewRowsSharedRowsClearOrDeleteWarningCancelBeaconEvent (
	val origin: String,
	val numRowsAffected: Long,
): BeaconEventProperties {
	override val canonicalEventName = "view.rows.sharedRowsClearOrDeleteWarning.cancel"
	override fun toMap(): Map<String, Any> = mapOf(
		"origin" to origin,
		"numRowsAffected" to numRowsAffected,
	)
}
