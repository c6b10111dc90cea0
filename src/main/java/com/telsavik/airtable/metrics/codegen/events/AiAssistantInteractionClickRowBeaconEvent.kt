/*
 * Records a row click inside an AI assistant interaction as a beacon event, keyed by session,
 * interaction and row.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * AI Assistant Interaction: Click Row Beacon Event
 * Canonical event name: ai.assistant.interaction.clickRow
 */
data class AiAssistantInteractionClickRowBeaconEvent(
    val sessionId: String,
    val interactionId: String,
    val rowId: String,
    val type: String,
) : BeaconEventProperties {
    override val canonicalEventName = "ai.assistant.interaction.clickRow"

    /**
     * Every field is a non-null String, so the map always holds exactly four entries.
     */
    override fun toMap(): Map<String, Any> = buildMap {
        put("sessionId", sessionId)
        put("interactionId", interactionId)
        put("rowId", rowId)
        put("type", type)
    }
}
