package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * AI Assistant Delete Beacon Event
 * Canonical event name: aiAssistant.delete
 */
data class AiAssistantDeleteBeaconEvent(
    val assistantId: String,
) : BeaconEventProperties {
    /**
     * The map key is the same string as the property name, so the event name and its payload key
     * stay in step.
     */
    override val canonicalEventName = "aiAssistant.delete"

    /**
     * Builds a fresh map on each call, holding only assistantId.
     */
    override fun toMap(): Map<String, Any> = buildMap {
        put("assistantId", assistantId)
    }
}
