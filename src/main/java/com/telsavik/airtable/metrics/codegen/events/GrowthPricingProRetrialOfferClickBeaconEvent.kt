/*
 * Records a click on a pro retrial offer, identified by workspaceId and dialogType; it carries no
 * ref, and toMap copies both values in unchanged.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class GrowthPricingProRetrialOfferClickBeaconEvent(
  public val workspaceId: String,
  public val dialogType: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "growth.pricing.proRetrial.offer.click"
  override fun toMap(): Map<String, Any?> = mapOf(
    "workspaceId" to workspaceId,
    "dialogType" to dialogType,
  )
}
