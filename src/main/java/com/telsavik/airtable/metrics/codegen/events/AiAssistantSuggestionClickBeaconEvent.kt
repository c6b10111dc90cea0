/*
 * Carries the properties of a click on an AI assistant suggestion. Only sessionId is required; the
 * other eight values may be null and are then left out of the map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AiAssistantSuggestionClickBeaconEvent(
  val isFollowUp: Boolean?,
  val type: String?,
  val agentType: String?,
  val index: Long?,
  val suggestionType: String?,
  val command: String?,
  val suggestionId: String?,
  val autoSubmit: Boolean?,
  val sessionId: String,
) : BeaconEventProperties {
  override val optionalFields: List<String> = listOf("isFollowUp", "type", "agentType", "index", "suggestionType", "command", "suggestionId", "autoSubmit")

  override val canonicalEventName: String = "aiAssistant.suggestion.click"

  /**
   * sessionId is not in optionalFields, so it is always kept; if only index 2 and sessionId are
   * set, the map holds exactly those two keys.
   */
  override fun toMap(): Map<String, Any?> =
    mapOf(
      "isFollowUp" to isFollowUp,
      "type" to type,
      "agentType" to agentType,
      "index" to index,
      "suggestionType" to suggestionType,
      "command" to command,
      "suggestionId" to suggestionId,
      "autoSubmit" to autoSubmit,
      "sessionId" to sessionId,
    ).filter { it.value != null || it.key !in optionalFields }
}
