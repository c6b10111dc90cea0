/*
 * Records a click on a premium-feature tag with only ref and billingPlanFeature; neither is
 * nullable, so toMap always returns exactly two entries.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class GrowthPricingPremiumFeatureTagClickBeaconEvent(
  public val ref: String,
  public val billingPlanFeature: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "growth.pricing.premiumFeatureTag.click"
  override fun toMap(): Map<String, Any?> = mapOf(
    "ref" to ref,
    "billingPlanFeature" to billingPlanFeature,
  )
}
