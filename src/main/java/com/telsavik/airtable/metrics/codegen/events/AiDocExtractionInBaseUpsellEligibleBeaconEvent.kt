/*
 * Ties an application id and a view id to the upsell eligible event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AiDocExtractionInBaseUpsellEligibleBeaconEvent(
  val applicationId: String,
  val viewId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "ai.docExtraction.inBase.upsell.eligible"

  /**
   * Keys match the property names.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "applicationId" to applicationId,
    "viewId" to viewId,
  )
}
