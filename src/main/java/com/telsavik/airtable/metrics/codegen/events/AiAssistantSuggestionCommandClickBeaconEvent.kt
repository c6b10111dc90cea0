/*
 * Records a click on a suggestion command; every field is non-null and nothing is filtered, so
 * toMap always returns all three keys.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AiAssistantSuggestionCommandClickBeaconEvent(
  val index: Long,
  val command: String,
  val sessionId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "aiAssistant.suggestion.command.click"

  override fun toMap(): Map<String, Any?> =
    mapOf(
      "index" to index,
      "command" to command,
      "sessionId" to sessionId,
    )
}
