/*
 * Records a view section name update, sending only permissionLevel, so the new name itself is not
 * in the map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ViewSectionNameUpdateBeaconEvent (
	val permissionLevel: String,
): BeaconEventProperties {
	override val canonicalEventName = "viewSection.name.update"
	override fun toMap(): Map<String, Any> = mapOf(
		"permissionLevel" to permissionLevel,
	)
}
