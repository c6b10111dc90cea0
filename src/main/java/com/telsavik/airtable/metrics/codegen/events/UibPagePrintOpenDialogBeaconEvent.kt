/*
 * Reports a required entry point and two nullable fields as a beacon event, and toMap drops those
 * fields when they are null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

internal data class UibPagePrintOpenDialogBeaconEvent(
	val entryPoint: String,
	val elementType: String?,
	val recordCount: Long?
) : BeaconEventProperties {
	override val canonicalEventName: String get() = "uib.page.print.openDialog"
	/**
	 * Each name must match a toMap key exactly, or that key keeps a null value.
	 */
	override val optionalFields: List<String> = listOf("elementType", "recordCount")
	/**
	 * With elementType null and recordCount 5, the map holds only entryPoint and recordCount; with
	 * both null, only entryPoint.
	 */
	override fun toMap(): Map<String, Any?> =
		mapOf(
			"entryPoint" to entryPoint,
			"elementType" to elementType,
			"recordCount" to recordCount
	  		// Only null optional fields are filtered out; null required fields are kept.
		).filter { (key, value) ->
				!(value == null && optionalFields.contains(key))
			}
}
