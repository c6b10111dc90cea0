/*
 * Reports the completion of an AI assistant interaction as a beacon event. toMap builds an entry
 * for every field, then removes only those entries that are null and whose key is in
 * optionalFields.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * AI Assistant Interaction: Complete Beacon Event
 * Canonical event name: ai.assistant.interaction.complete
 *
 * Optional fields with a null value are left out of [toMap].
 */
data class AiAssistantInteractionCompleteBeaconEvent(
    val sessionId: String,
    val interactionId: String,
    val interactionAgents: List<String>,
    val interactionStep: Long,
    val refusal: String?,
    val tools: List<String>,
    val cobuilderLoggedIntent: String?,
    val cobuilderLoggedIntentsIfPlanning: List<String>?,
    val suggestionId: String?,
    val includedSuggestionCommand: String?,
) : BeaconEventProperties {
    /**
     * Each name must equal a key put in toMap; a name that matched no key would let that null
     * entry stay in the output.
     */
    override val optionalFields = listOf(
        "refusal", "cobuilderLoggedIntent", "cobuilderLoggedIntentsIfPlanning",
        "suggestionId", "includedSuggestionCommand",
    )
    override val canonicalEventName = "ai.assistant.interaction.complete"

    /**
     * For example, refusal = null and suggestionId = "s1" yields a map that has suggestionId but
     * no refusal key.
     */
    override fun toMap(): Map<String, Any?> = buildMap<String, Any?> {
        put("sessionId", sessionId)
        put("interactionId", interactionId)
        put("interactionAgents", interactionAgents)
        put("interactionStep", interactionStep)
        put("refusal", refusal)
        put("tools", tools)
        put("cobuilderLoggedIntent", cobuilderLoggedIntent)
        put("cobuilderLoggedIntentsIfPlanning", cobuilderLoggedIntentsIfPlanning)
        put("suggestionId", suggestionId)
        put("includedSuggestionCommand", includedSuggestionCommand)
    }.filter { it.value != null || !optionalFields.contains(it.key) }
}
