/*
 * Tracks going to the base from a disappearing record, reporting a type plus nullable element and
 * page ids; toMap checks optionalFields to decide which null entries to drop.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class UibDisappearingRecordGoToBaseBeaconEvent(
	val type: String,
	val elementId: String?,
	val pageId: String?,
) : BeaconEventProperties {
	/**
	 * These names must match toMap's keys exactly, or a null value for that key stays in the map.
	 */
	override val optionalFields: List<String> =
		listOf("elementId", "pageId")

	override val canonicalEventName: String =
		"uib.disappearingRecord.goToBase"

    /**
     * For example, elementId "e1" and pageId null give a map with only type and elementId.
     */
    override fun toMap(): Map<String, Any?> {
        // Optional fields without a value are left out of the map
        return mapOf(
			"type" to type,
			"elementId" to elementId,
			"pageId" to pageId
		).filter { (key, value) -> value != null || key !in optionalFields }
    }
}
