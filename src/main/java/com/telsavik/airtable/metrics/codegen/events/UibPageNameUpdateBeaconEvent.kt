/*
 * Pairs a page id with an isStandaloneForm flag as a beacon event, giving a constant event name
 * and a two-entry map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

internal data class UibPageNameUpdateBeaconEvent(
	val pageId: String,
	val isStandaloneForm: Boolean
) : BeaconEventProperties {
	override val canonicalEventName: String get() = "uib.page.name.update"
	override fun toMap(): Map<String, Any> =
		mapOf(
			"pageId" to pageId,
			"isStandaloneForm" to isStandaloneForm
		)
}
