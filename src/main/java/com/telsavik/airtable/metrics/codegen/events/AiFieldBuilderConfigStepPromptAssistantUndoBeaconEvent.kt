/*
 * Holds the column id and display type for one prompt assistant undo event, and exposes them to
 * the metrics code as a property map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AiFieldBuilderConfigStepPromptAssistantUndoBeaconEvent(
    val columnIdIfExists: String,
    val displayType: String
) : BeaconEventProperties {
    override val canonicalEventName: String = "aiField.builder.configStep.promptAssistant.undo"

    /**
     * The event name is kept apart from this map; the map carries just the two properties, both
     * always present.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "columnIdIfExists" to columnIdIfExists,
        "displayType" to displayType
    )
}
