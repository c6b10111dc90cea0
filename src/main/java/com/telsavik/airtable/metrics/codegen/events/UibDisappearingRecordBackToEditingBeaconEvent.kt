/*
 * Tracks going back to editing from a disappearing record, reporting a type plus nullable element
 * and page ids; toMap checks optionalFields to decide which null entries to drop.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class UibDisappearingRecordBackToEditingBeaconEvent(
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
		"uib.disappearingRecord.backToEditing"

    /**
     * For example, elementId null and pageId "p1" give a map with only type and pageId.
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
