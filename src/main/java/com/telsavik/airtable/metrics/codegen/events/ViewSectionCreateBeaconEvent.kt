/*
 * Records creation of a view section, sending viewSectionId and permissionLevel as string values
 * keyed by their own property names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ViewSectionCreateBeaconEvent (
	val viewSectionId: String,
	val permissionLevel: String,
): BeaconEventProperties {
	override val canonicalEventName = "viewSection.create"
	override fun toMap(): Map<String, Any> = mapOf(
		"viewSectionId" to viewSectionId,
		"permissionLevel" to permissionLevel,
	)
}
