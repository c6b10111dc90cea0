/*
 * Models the view event for the end-of-onboarding trial summary, which supplies only the canonical
 * name and a ref.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Generated from `growth.pricing.endOfOnboardingTrialSummary.view`
 */
data class GrowthPricingEndOfOnboardingTrialSummaryViewBeaconEvent(
  val ref: String,
) : BeaconEventProperties {

  override val canonicalEventName: String = "growth.pricing.endOfOnboardingTrialSummary.view"

  /**
   * The map has the same single "ref" entry as the dismiss event's map.
   */
  override fun toMap(): Map<String, Any> = mapOf("ref" to this.ref)
}
