package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * **Disappearing record** fired when record will be hidden.
 */
public data class UibDisappearingRecordRecordWillBeHiddenBeaconEvent(
    val rowVisibilityState: String,
    val type: String,
    val elementId: String?,
    val pageId: String?,
) : BeaconEventProperties {

    /**
     * The dotted name stays fixed even if the class is renamed, and it is the only thing that
     * distinguishes this event from the other disappearing-record events.
     */
    override val canonicalEventName: String = "uib.disappearingRecord.recordWillBeHidden"

    // Optional fields are dropped when null; required ones are always kept.
    override fun toMap(): Map<String, Any?> = mapOf(
        "rowVisibilityState" to rowVisibilityState,
        "type" to type,
        "elementId" to elementId,
        "pageId" to pageId,
    ).filterNot { it.value == null && it.key in optionalFields }

    /**
     * Keys must match toMap exactly. A null pageId is omitted from the map, but a null under a
     * misspelled name would be kept.
     */
    override val optionalFields: List<String> = listOf("elementId", "pageId")
}
