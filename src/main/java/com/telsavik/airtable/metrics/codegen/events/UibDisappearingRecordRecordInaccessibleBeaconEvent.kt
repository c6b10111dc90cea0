package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * **Disappearing record** fired when record becomes inaccessible.
 */
public data class UibDisappearingRecordRecordInaccessibleBeaconEvent(
    val type: String,
    val elementId: String?,
    val pageId: String?,
    val reason: String,
) : BeaconEventProperties {

    /**
     * The event's identity downstream is this exact string, so renaming the class leaves it
     * unchanged and editing the string changes it.
     */
    override val canonicalEventName: String = "uib.disappearingRecord.recordInaccessible"

    // Optional fields are dropped when null; required ones are always kept.
    override fun toMap(): Map<String, Any?> = mapOf(
        "type" to type,
        "elementId" to elementId,
        "pageId" to pageId,
        "reason" to reason,
    ).filterNot { it.value == null && it.key in optionalFields }

    /**
     * toMap keys are matched against these names, so a null elementId or pageId is dropped only
     * while its name appears here verbatim.
     */
    override val optionalFields: List<String> = listOf("elementId", "pageId")
}
