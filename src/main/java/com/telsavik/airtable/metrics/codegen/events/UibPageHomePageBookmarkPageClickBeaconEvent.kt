/*
 * Holds two string identifiers and two Long indices as a beacon event with a constant
 * canonicalEventName, and toMap keys each value by its property name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

internal data class UibPageHomePageBookmarkPageClickBeaconEvent(
	val bookmarkId: String,
	val pageId: String,
	val bookmarkIndex: Long,
	val bookmarkGroupIndex: Long
) : BeaconEventProperties {
	override val canonicalEventName: String get() = "uib.page.homePage.bookmark.page.click"
	override fun toMap(): Map<String, Any> =
		mapOf(
			"bookmarkId" to bookmarkId,
			"pageId" to pageId,
			"bookmarkIndex" to bookmarkIndex,
			"bookmarkGroupIndex" to bookmarkGroupIndex
		)
}
