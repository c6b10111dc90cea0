/*
 * Records a view of the expired pro retrial state with ref as its only property, so toMap returns
 * a one-entry map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class GrowthPricingProRetrialExpiredViewBeaconEvent(
  public val ref: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "growth.pricing.proRetrial.expired.view"
  override fun toMap(): Map<String, Any?> = mapOf(
    "ref" to ref,
  )
}
