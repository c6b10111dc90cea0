/*
 * Records removal of a suggestion command; both fields are non-null, so toMap always emits exactly
 * the command and sessionId keys.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AiAssistantSuggestionCommandRemoveBeaconEvent(
  val command: String,
  val sessionId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "aiAssistant.suggestion.command.remove"

  override fun toMap(): Map<String, Any?> =
    mapOf(
      "command" to command,
      "sessionId" to sessionId,
    )
}
