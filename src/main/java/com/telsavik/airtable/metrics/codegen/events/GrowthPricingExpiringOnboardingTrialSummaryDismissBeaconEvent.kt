/*
 * Models the dismiss event for the expiring onboarding trial summary, holding a ref and
 * numDaysRemaining.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Generated from `growth.pricing.expiringOnboardingTrialSummary.dismiss`
 */
data class GrowthPricingExpiringOnboardingTrialSummaryDismissBeaconEvent(
  val ref: String,
  val numDaysRemaining: Long,
) : BeaconEventProperties {

  override val canonicalEventName: String = "growth.pricing.expiringOnboardingTrialSummary.dismiss"

  /**
   * The Long is non-null, so both keys always appear, even for zero or negative counts.
   */
  override fun toMap(): Map<String, Any> = mapOf("ref" to this.ref, "numDaysRemaining" to this.numDaysRemaining)
}
