package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Generated from `growth.pricing.expiringOnboardingTrialSummary.view`
 */
data class GrowthPricingExpiringOnboardingTrialSummaryViewBeaconEvent(
  val ref: String,
  val numDaysRemaining: Long?,
) : BeaconEventProperties {

  /**
   * Only keys listed here may be dropped when null; ref is never dropped.
   */
  override val optionalFields: List<String> = listOf("numDaysRemaining")

  /**
   * Must match the source name in the KDoc exactly.
   */
  override val canonicalEventName: String = "growth.pricing.expiringOnboardingTrialSummary.view"

  // Optional fields without a value are left out of the map
  override fun toMap(): Map<String, Any?> = mapOf("ref" to this.ref, "numDaysRemaining" to this.numDaysRemaining)
    .filterNot { (key, value) -> value == null && key in optionalFields }
}
