/*
 * Models the upgrade-now click on the expiring onboarding trial summary, holding a ref and
 * numDaysRemaining.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Generated from `growth.pricing.expiringOnboardingTrialSummary.upgradeNow.click`
 */
data class GrowthPricingExpiringOnboardingTrialSummaryUpgradeNowClickBeaconEvent(
  val ref: String,
  val numDaysRemaining: Long,
) : BeaconEventProperties {

  /**
   * The name is declared in the class body, so it is left out of the data class's equals,
   * hashCode, copy and toString.
   */
  override val canonicalEventName: String = "growth.pricing.expiringOnboardingTrialSummary.upgradeNow.click"

  override fun toMap(): Map<String, Any> = mapOf("ref" to this.ref, "numDaysRemaining" to this.numDaysRemaining)
}
