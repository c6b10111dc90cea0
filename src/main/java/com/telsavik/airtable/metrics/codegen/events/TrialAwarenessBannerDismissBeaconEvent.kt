/*
 * Describes a trial awareness banner dismissal with the workspace id, days remaining and two
 * billing plan ids, and differs from its siblings only in event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class TrialAwarenessBannerDismissBeaconEvent(
  val workspaceId: String,
  val numDaysRemaining: Long,
  val previousBillingPlanId: String,
  val nextBillingPlanId: String,
) : BeaconEventProperties {
  /**
   * Fixed per class, so every instance reports the same name.
   */
  override val canonicalEventName: String = "trial.awareness.banner.dismiss"

  override fun toMap(): Map<String, Any> =
    mapOf(
      "workspaceId" to workspaceId,
      "numDaysRemaining" to numDaysRemaining,
      "previousBillingPlanId" to previousBillingPlanId,
      "nextBillingPlanId" to nextBillingPlanId,
    )
}
