package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BillingBillingPlansUpgradeDialogFooterLinkClickBeaconEvent(
  val workspaceId: String,
  val billingPlanId: String,
  val dialogType: String,
  val ref: String,
) : BeaconEventProperties {
  override val canonicalEventName = "billing.billingPlansUpgradeDialog.footerLink.click"

  /**
   * All four values are non-null, so the map always has exactly these four keys, in this order.
   */
  override fun toMap() = mapOf(
    "workspaceId" to workspaceId,
    "billingPlanId" to billingPlanId,
    "dialogType" to dialogType,
    "ref" to ref,
  )
}
