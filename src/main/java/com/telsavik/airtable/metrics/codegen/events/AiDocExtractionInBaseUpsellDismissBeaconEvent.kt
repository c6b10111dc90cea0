/*
 * Records an upsell dismissal, with its variant and reason, as a beacon event.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AiDocExtractionInBaseUpsellDismissBeaconEvent(
  val applicationId: String,
  val variant: String,
  val reason: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "ai.docExtraction.inBase.upsell.dismiss"

  /**
   * The strings go in unchecked, so an empty reason still appears as an entry.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "applicationId" to applicationId,
    "variant" to variant,
    "reason" to reason,
  )
}
