/*
 * Records a select-all in a view, with origin as the only exported property and key.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ViewSelectAllBeaconEvent (
	val origin: String,
): BeaconEventProperties {
	override val canonicalEventName = "view.selectAll"
	override fun toMap(): Map<String, Any> = mapOf(
		"origin" to origin,
	)
}
