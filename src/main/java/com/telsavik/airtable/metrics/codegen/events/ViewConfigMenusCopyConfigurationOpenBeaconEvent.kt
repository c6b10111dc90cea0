/*
 * Copy-configuration open event whose one property, origin, is supplied by the caller; as a data
 * class, equal origins give equal events.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ViewConfigMenusCopyConfigurationOpenBeaconEvent(
	val origin: String
) : BeaconEventProperties {
	override val canonicalEventName: String = "view.configMenus.copyConfiguration.open"

	/**
	 * Origin is the sole entry in the map, under the "origin" key.
	 */
	override fun toMap(): Map<String, Any?> = mapOf(
		"origin" to origin
	)
}
