/*
 * Reports a suggestion count for an application as a beacon event under a fixed canonical name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AiDocExtractionInBaseDialogGeneratedSuggestionsBeaconEvent(
  val applicationId: String,
  val numSuggestions: Long,
) : BeaconEventProperties {
  /**
   * Declared in the body, so it stays out of equals, hashCode and copy.
   */
  override val canonicalEventName: String = "ai.docExtraction.inBase.dialog.generatedSuggestions"

  override fun toMap(): Map<String, Any> = mapOf(
    "applicationId" to applicationId,
    "numSuggestions" to numSuggestions,
  )
}
