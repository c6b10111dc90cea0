/*
 * Carries one beacon event: a fixed canonical name, plus a toMap that returns both constructor
 * strings keyed by their property names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AiDocExtractionInBaseUpsellIneligibleBeaconEvent(
  val applicationId: String,
  val reason: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "ai.docExtraction.inBase.upsell.ineligible"
  override fun toMap(): Map<String, Any> = mapOf(
    "applicationId" to applicationId,
    "reason" to reason,
  )
}
