/*
 * Holds the column id and display type for one prompt assistant open event, and exposes them to
 * the metrics code as a property map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AiFieldBuilderConfigStepPromptAssistantOpenBeaconEvent(
    val columnIdIfExists: String,
    val displayType: String
) : BeaconEventProperties {
    override val canonicalEventName: String = "aiField.builder.configStep.promptAssistant.open"

    /**
     * Both entries are always present because neither property is nullable and no filter is
     * applied.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "columnIdIfExists" to columnIdIfExists,
        "displayType" to displayType
    )
}
