/*
 * Holds the four properties of a badge-view beacon and exposes them through BeaconEventProperties
 * as a fixed event name plus a flat map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class TrialAwarenessBadgeViewBeaconEvent(
  val workspaceId: String,
  val numDaysRemaining: Long,
  val previousBillingPlanId: String,
  val nextBillingPlanId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "trial.awareness.badge.view"

  /**
   * Keys mirror the property names, and numDaysRemaining stays a Long in the map.
   */
  override fun toMap(): Map<String, Any> =
    mapOf(
      "workspaceId" to workspaceId,
      "numDaysRemaining" to numDaysRemaining,
      "previousBillingPlanId" to previousBillingPlanId,
      "nextBillingPlanId" to nextBillingPlanId,
    )
}
