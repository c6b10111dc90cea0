/*
 * Records a dialog impression as a beacon event whose only property is the application id.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AiDocExtractionInBaseDialogImpressionBeaconEvent(
  val applicationId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "ai.docExtraction.inBase.dialog.impression"

  /**
   * Yields a one-entry map.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "applicationId" to applicationId,
  )
}
