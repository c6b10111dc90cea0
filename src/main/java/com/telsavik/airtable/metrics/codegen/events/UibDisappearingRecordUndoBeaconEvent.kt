package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * **Disappearing record** fired when undo.
 */
public data class UibDisappearingRecordUndoBeaconEvent(
    val type: String,
    val elementId: String?,
    val pageId: String?,
) : BeaconEventProperties {

    /**
     * The event name is a literal, so changing it changes how the event is identified without any
     * compile error.
     */
    override val canonicalEventName: String = "uib.disappearingRecord.undo"

    // Optional fields are dropped when null; required ones are always kept.
    override fun toMap(): Map<String, Any?> = mapOf(
        "type" to type,
        "elementId" to elementId,
        "pageId" to pageId,
    ).filterNot { it.value == null && it.key in optionalFields }

    /**
     * Only the keys listed here may disappear from toMap when null, and type is always present.
     */
    override val optionalFields: List<String> = listOf("elementId", "pageId")
}
