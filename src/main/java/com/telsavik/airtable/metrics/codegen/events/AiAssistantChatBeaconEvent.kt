/*
 * Describes an assistant chat event; toMap always keeps assistantId and drops skillId,
 * includedCommand or suggestionType whenever they are null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AiAssistantChatBeaconEvent(
    val skillId: String?,
    val assistantId: String,
    val includedCommand: String?,
    val suggestionType: String?,
) : BeaconEventProperties {
    override val canonicalEventName: String = "aiAssistant.chat"

    override fun toMap(): Map<String, Any?> {
        // With only assistantId set, the result is a one-entry map, since the three optional
        // values are null and are filtered out.
        val rawMap: Map<String, Any?> = mapOf(
            "skillId" to skillId,
            "assistantId" to assistantId,
            "includedCommand" to includedCommand,
            "suggestionType" to suggestionType,
        )
        // Optional fields without a value are left out of the map
        return rawMap.filterKeys { key -> key !in optionalFields || rawMap[key] != null }
    }

    override val optionalFields: List<String> = listOf(
        "skillId",
        "includedCommand",
        "suggestionType",
    )
}
