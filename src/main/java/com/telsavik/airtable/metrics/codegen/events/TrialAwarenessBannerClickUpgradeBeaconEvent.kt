/*
 * Records an upgrade click on the trial awareness banner, carrying the same four properties as the
 * badge and banner view beacons.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class TrialAwarenessBannerClickUpgradeBeaconEvent(
  val workspaceId: String,
  val numDaysRemaining: Long,
  val previousBillingPlanId: String,
  val nextBillingPlanId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "trial.awareness.banner.clickUpgrade"

  /**
   * Builds a new map on each call from the current property values.
   */
  override fun toMap(): Map<String, Any> =
    mapOf(
      "workspaceId" to workspaceId,
      "numDaysRemaining" to numDaysRemaining,
      "previousBillingPlanId" to previousBillingPlanId,
      "nextBillingPlanId" to nextBillingPlanId,
    )
}
