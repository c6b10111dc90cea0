/*
 * Support-article click event for the shared view config tip, carrying one origin string;
 * data-class equality compares that origin.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ViewConfigMenusSharedViewConfigTipSupportArticleClickBeaconEvent(
	val origin: String
) : BeaconEventProperties {
	override val canonicalEventName: String = "view.configMenus.sharedViewConfigTip.supportArticleClick"

	/**
	 * The map holds a single entry, origin under the "origin" key.
	 */
	override fun toMap(): Map<String, Any?> = mapOf(
		"origin" to origin
	)
}
