/*
 * Records a view of the premium-feature education modal; its properties match the try-later click,
 * so for equal inputs toMap builds the same map and only canonicalEventName tells the two apart.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class GrowthPricingPremiumFeatureEducationModalViewBeaconEvent(
  public val ref: String,
  public val billingPlanFeature: String,
  public val numApplications: Long,
) : BeaconEventProperties {
  override val canonicalEventName: String = "growth.pricing.premiumFeatureEducationModal.view"
  override fun toMap(): Map<String, Any?> = mapOf(
    "ref" to ref,
    "billingPlanFeature" to billingPlanFeature,
    "numApplications" to numApplications,
  )
}
