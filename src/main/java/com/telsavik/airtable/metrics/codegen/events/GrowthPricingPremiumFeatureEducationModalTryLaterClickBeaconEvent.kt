/*
 * Records a "try later" click in the premium-feature education modal as a fixed event name plus a
 * map of its three properties.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class GrowthPricingPremiumFeatureEducationModalTryLaterClickBeaconEvent(
  public val ref: String,
  public val billingPlanFeature: String,
  public val numApplications: Long,
) : BeaconEventProperties {
  override val canonicalEventName: String =
    "growth.pricing.premiumFeatureEducationModal.tryLater.click"
  /**
   * Every key is always present, since no property is nullable; numApplications stays a Long in
   * the map.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "ref" to ref,
    "billingPlanFeature" to billingPlanFeature,
    "numApplications" to numApplications,
  )
}
