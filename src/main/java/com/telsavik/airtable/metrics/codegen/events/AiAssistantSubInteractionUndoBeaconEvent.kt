/*
 * Describes undoing an AI assistant sub-interaction as a beacon event: a fixed canonical name plus
 * a property map from toMap that drops null optional fields.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AiAssistantSubInteractionUndoBeaconEvent(
  val sessionId: String,
  val interactionId: String,
  val parentInteractionId: String?,
  val agentType: String,
  val toolName: String?,
) : BeaconEventProperties {
  override val optionalFields: List<String> = listOf("parentInteractionId", "toolName")

  override val canonicalEventName: String = "ai.assistant.subInteraction.undo"

  /**
   * An entry is kept if its value is non-null or its key is not in optionalFields; with toolName
   * null and parentInteractionId set, the map has four keys.
   */
  override fun toMap(): Map<String, Any?> =
    mapOf(
      "sessionId" to sessionId,
      "interactionId" to interactionId,
      "parentInteractionId" to parentInteractionId,
      "agentType" to agentType,
      "toolName" to toolName,
    ).filter { it.value != null || it.key !in optionalFields }
}
