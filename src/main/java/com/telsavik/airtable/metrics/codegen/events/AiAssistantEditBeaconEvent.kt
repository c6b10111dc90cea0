package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * AI Assistant Edit Beacon Event
 * Canonical event name: aiAssistant.edit
 */
data class AiAssistantEditBeaconEvent(
    val assistantId: String,
) : BeaconEventProperties {
    /**
     * This dotted name differs from the delete event's only in its last segment.
     */
    override val canonicalEventName = "aiAssistant.edit"

    /**
     * The payload is identical to the delete event's; only the event name tells them apart.
     */
    override fun toMap(): Map<String, Any> = buildMap {
        put("assistantId", assistantId)
    }
}
