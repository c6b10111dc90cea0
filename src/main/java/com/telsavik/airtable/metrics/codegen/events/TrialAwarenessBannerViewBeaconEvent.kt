/*
 * Describes a trial awareness banner view; data class equality compares all four constructor
 * fields, and the event name, declared in the body, stays out of equals.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class TrialAwarenessBannerViewBeaconEvent(
  val workspaceId: String,
  val numDaysRemaining: Long,
  val previousBillingPlanId: String,
  val nextBillingPlanId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "trial.awareness.banner.view"

  /**
   * Entry order follows mapOf insertion order.
   */
  override fun toMap(): Map<String, Any> =
    mapOf(
      "workspaceId" to workspaceId,
      "numDaysRemaining" to numDaysRemaining,
      "previousBillingPlanId" to previousBillingPlanId,
      "nextBillingPlanId" to nextBillingPlanId,
    )
}
