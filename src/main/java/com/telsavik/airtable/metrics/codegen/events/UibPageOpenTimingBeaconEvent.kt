/*
 * Bundles an initial-load flag, four millisecond timings and a query pass count as a beacon event
 * with a constant event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

internal data class UibPageOpenTimingBeaconEvent(
	val isInitialPageLoad: Boolean,
	val timeFromNavigationStartInMs: Long,
	val timeFromResponseStartInMs: Long,
	val timeFromComponentStartInMs: Long,
	val firstVisibilityHiddenFromNavigationStartInMs: Long,
	val queryExecutionPasses: Long
) : BeaconEventProperties {
	override val canonicalEventName: String get() = "uib.page.open.timing"
	/**
	 * All six values are non-null types, so every key is present in the returned map.
	 */
	override fun toMap(): Map<String, Any> =
		mapOf(
			"isInitialPageLoad" to isInitialPageLoad,
			"timeFromNavigationStartInMs" to timeFromNavigationStartInMs,
			"timeFromResponseStartInMs" to timeFromResponseStartInMs,
			"timeFromComponentStartInMs" to timeFromComponentStartInMs,
			"firstVisibilityHiddenFromNavigationStartInMs" to firstVisibilityHiddenFromNavigationStartInMs,
			"queryExecutionPasses" to queryExecutionPasses
		)
}
