package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BillingBillingPlansUpgradeDialogOpenBeaconEvent(
  val workspaceIds: List<String>,
  val currentBillingPlanId: String,
  val displayedWorkspaceId: String,
  val dialogType: String,
  val isCurrentUserOwner: Boolean,
  val ref: String,
) : BeaconEventProperties {
  override val canonicalEventName = "billing.billingPlansUpgradeDialog.open"

  /**
   * Values keep their types, so workspaceIds stays a List and isCurrentUserOwner a Boolean, and
   * with no filter all six keys are always present.
   */
  override fun toMap() = mapOf(
    "workspaceIds" to workspaceIds,
    "currentBillingPlanId" to currentBillingPlanId,
    "displayedWorkspaceId" to displayedWorkspaceId,
    "dialogType" to dialogType,
    "isCurrentUserOwner" to isCurrentUserOwner,
    "ref" to ref,
  )
}
