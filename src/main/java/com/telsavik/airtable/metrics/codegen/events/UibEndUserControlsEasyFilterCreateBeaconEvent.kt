package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * **End-user controls** fired upon creation of an easy filter
 */
public data class UibEndUserControlsEasyFilterCreateBeaconEvent(
    val elementId: String,
    val savedFilterSetId: String?,
    val presetFilterColumnId: String?,
    val pageContext: String,
) : BeaconEventProperties {

    /**
     * The dotted string identifies the event, and elementId and pageContext, being non-null,
     * always appear with it.
     */
    override val canonicalEventName: String = "uib.endUserControls.easyFilter.create"

    // Optional fields are dropped when null; required ones are always kept.
    override fun toMap(): Map<String, Any?> = mapOf(
        "elementId" to elementId,
        "savedFilterSetId" to savedFilterSetId,
        "presetFilterColumnId" to presetFilterColumnId,
        "pageContext" to pageContext,
    ).filterNot { it.value == null && it.key in optionalFields }

    /**
     * The names must match toMap keys character for character, or a null savedFilterSetId or
     * presetFilterColumnId stays in the map as null.
     */
    override val optionalFields: List<String> = listOf("savedFilterSetId", "presetFilterColumnId")
}
