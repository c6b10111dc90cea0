/*
 * Records an undo of an assistant interaction as a beacon event, putting the session, interaction
 * and agent type under keys named after each property.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AiAssistantInteractionUndoBeaconEvent(
  val sessionId: String,
  val interactionId: String,
  val agentType: String,
) : BeaconEventProperties {
  override val canonicalEventName = "ai.assistant.interaction.undo"

  override fun toMap(): Map<String, Any?> = mapOf(
    "sessionId" to sessionId,
    "interactionId" to interactionId,
    "agentType" to agentType,
  )
}
