/*
 * Models a response-button click on the end-of-onboarding trial summary, holding a ref and an
 * upgradeNow flag.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Generated from `growth.pricing.endOfOnboardingTrialSummary.responseButton.click`
 */
data class GrowthPricingEndOfOnboardingTrialSummaryResponseButtonClickBeaconEvent(
  val ref: String,
  val upgradeNow: Boolean,
) : BeaconEventProperties {

  override val canonicalEventName: String = "growth.pricing.endOfOnboardingTrialSummary.responseButton.click"

  /**
   * The Boolean goes into the map as is, so a false value stays in the map.
   */
  override fun toMap(): Map<String, Any> = mapOf("ref" to this.ref, "upgradeNow" to this.upgradeNow)
}
