/*
 * Records thumbs-up or thumbs-down feedback on several assistant interactions as a beacon event.
 * toMap returns all four properties with no filtering.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AiAssistantMultiInteractionFeedbackBeaconEvent(
  val sessionId: String,
  val interactionId: String,
  val interactionAgents: List<String>,
  val isThumbsUp: Boolean,
) : BeaconEventProperties {
  override val canonicalEventName = "ai.assistant.multiInteraction.feedback"

  override fun toMap(): Map<String, Any?> = mapOf(
    "sessionId" to sessionId,
    "interactionId" to interactionId,
    "interactionAgents" to interactionAgents,
    "isThumbsUp" to isThumbsUp,
  )
}
