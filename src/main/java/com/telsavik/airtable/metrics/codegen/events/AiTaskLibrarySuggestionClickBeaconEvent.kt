/*
 * Describes a Task Library suggestion selection as a beacon event; toMap exports suggestion,
 * origin and interactionId under keys identical to the property names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/** User selects a suggestion. */
data class AiTaskLibrarySuggestionClickBeaconEvent(
  val suggestion: String,
  val origin: String,
  val interactionId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "ai.taskLibrary.suggestion.click"
  override fun toMap(): Map<String, Any?> = mapOf(
    "suggestion" to suggestion,
    "origin" to origin,
    "interactionId" to interactionId,
  )
}
