/*
 * Reports a count of generated extraction previews for an application as a beacon event.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AiDocExtractionInBaseDialogExtractionPreviewsGeneratedBeaconEvent(
  val applicationId: String,
  val numPreviewsGenerated: Long,
) : BeaconEventProperties {
  override val canonicalEventName: String = "ai.docExtraction.inBase.dialog.extractionPreviewsGenerated"

  /**
   * The Long count goes into the Any-valued map unchanged, so zero is kept as an entry.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "applicationId" to applicationId,
    "numPreviewsGenerated" to numPreviewsGenerated,
  )
}
