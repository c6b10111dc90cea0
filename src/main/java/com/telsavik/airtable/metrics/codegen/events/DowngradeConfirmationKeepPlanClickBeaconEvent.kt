/*
 * Has the same fields as the continue-cancellation event but is named for keeping the plan. The
 * map keys are string literals, so renaming a property leaves its reported key unchanged.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class DowngradeConfirmationKeepPlanClickBeaconEvent(
  val workspaceId: String,
  val currentBillingPlanId: String,
  val newBillingPlanId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "downgrade.confirmation.keepPlan.click"
  override fun toMap(): Map<String, Any> = mapOf(
    "workspaceId" to workspaceId,
    "currentBillingPlanId" to currentBillingPlanId,
    "newBillingPlanId" to newBillingPlanId,
  )
}
