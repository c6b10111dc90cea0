/*
 * Records a click on continuing cancellation in the downgrade confirmation. It carries the
 * workspace id and the current and new billing plan ids, and exposes them through a fixed event
 * name and a three-entry map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class DowngradeConfirmationContinueCancellationClickBeaconEvent(
  val workspaceId: String,
  val currentBillingPlanId: String,
  val newBillingPlanId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "downgrade.confirmation.continueCancellation.click"
  override fun toMap(): Map<String, Any> = mapOf(
    "workspaceId" to workspaceId,
    "currentBillingPlanId" to currentBillingPlanId,
    "newBillingPlanId" to newBillingPlanId,
  )
}
