/*
 * Records an assistant being opened in a session as a beacon event, mapping the session id and
 * origin to keys of the same name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AiAssistantOpenBeaconEvent(
  val sessionId: String,
  val origin: String,
) : BeaconEventProperties {
  override val canonicalEventName = "ai.assistant.open"

  override fun toMap(): Map<String, Any?> = mapOf(
    "sessionId" to sessionId,
    "origin" to origin,
  )
}
