/*
 * Carries one beacon event under a fixed canonical name; toMap returns the application id and
 * variant, each keyed by its own property name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AiDocExtractionInBaseUpsellTryBeaconEvent(
  val applicationId: String,
  val variant: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "ai.docExtraction.inBase.upsell.try"
  override fun toMap(): Map<String, Any> = mapOf(
    "applicationId" to applicationId,
    "variant" to variant,
  )
}
