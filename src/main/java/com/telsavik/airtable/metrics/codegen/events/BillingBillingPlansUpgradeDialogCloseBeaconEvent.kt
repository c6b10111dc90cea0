package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BillingBillingPlansUpgradeDialogCloseBeaconEvent(
  val workspaceIds: List<String>,
  val ref: String,
) : BeaconEventProperties {
  override val canonicalEventName = "billing.billingPlansUpgradeDialog.close"

  /**
   * No filter runs, so both keys are always present, and workspaceIds goes in as a List value.
   */
  override fun toMap() = mapOf(
    "workspaceIds" to workspaceIds,
    "ref" to ref,
  )
}
