/*
 * Turns one piece of feedback on an assistant interaction into a beacon event map. toMap first
 * builds a map of every property. It then copies the entries into a new map, skipping an optional
 * key only when its value is null, so the required keys always appear.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AiAssistantInteractionFeedbackBeaconEvent(
  val sessionId: String,
  val interactionId: String,
  val refusal: String?,
  val interactionAgents: List<String>,
  val isThumbsUp: Boolean,
  val parentInteractionId: String?,
  val cobuilderLoggedIntent: String?,
  val cobuilderLoggedIntentsIfPlanning: List<String>?,
) : BeaconEventProperties {
  override val canonicalEventName = "ai.assistant.interaction.feedback"
  /**
   * Only these keys can be left out of toMap's result, and only when their value is null.
   */
  override val optionalFields = listOf(
    "refusal",
    "parentInteractionId",
    "cobuilderLoggedIntent",
    "cobuilderLoggedIntentsIfPlanning",
  )

  override fun toMap(): Map<String, Any?> {
    val map = mapOf(
      "sessionId" to sessionId,
      "interactionId" to interactionId,
      "refusal" to refusal,
      "interactionAgents" to interactionAgents,
      "isThumbsUp" to isThumbsUp,
      "parentInteractionId" to parentInteractionId,
      "cobuilderLoggedIntent" to cobuilderLoggedIntent,
      "cobuilderLoggedIntentsIfPlanning" to cobuilderLoggedIntentsIfPlanning,
    )

    val filteredMap = mutableMapOf<String, Any?>()
    map.forEach { (key, value) ->
      if (value != null || !optionalFields.contains(key)) {
        filteredMap[key] = value
      }
    }

    return filteredMap
  }
}
