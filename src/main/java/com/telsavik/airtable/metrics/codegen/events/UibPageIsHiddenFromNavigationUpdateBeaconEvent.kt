/*
 * Wraps a page id and a Boolean flag as a beacon event with a constant event name; toMap returns
 * both values keyed by their property names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

internal data class UibPageIsHiddenFromNavigationUpdateBeaconEvent(
	val pageId: String,
	val isHiddenFromNavigation: Boolean
) : BeaconEventProperties {
	override val canonicalEventName: String get() = "uib.page.isHiddenFromNavigation.update"
	override fun toMap(): Map<String, Any> =
		mapOf(
			"pageId" to pageId,
			"isHiddenFromNavigation" to isHiddenFromNavigation
		)
}
