/*
 * Models the dismiss event for the end-of-onboarding trial summary, pairing a fixed canonical name
 * with one ref.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Generated from `growth.pricing.endOfOnboardingTrialSummary.dismiss`
 */
data class GrowthPricingEndOfOnboardingTrialSummaryDismissBeaconEvent(
  val ref: String,
) : BeaconEventProperties {

  override val canonicalEventName: String = "growth.pricing.endOfOnboardingTrialSummary.dismiss"

  /**
   * The map has exactly one entry, keyed "ref".
   */
  override fun toMap(): Map<String, Any> = mapOf("ref" to this.ref)
}
