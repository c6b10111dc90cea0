/*
 * Carries one beacon event's three strings, which toMap returns under keys equal to the field
 * names, in constructor order.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class WorkspaceSettingsUpsellBannerUpsellToEnterpriseClickBeaconEvent(
  val workspaceId: String,
  val currentBillingPlanId: String,
  val upsellBannerType: String,
) : BeaconEventProperties {
  /**
   * Constant per class, so the constructor values never change it.
   */
  override val canonicalEventName: String = "workspaceSettings.upsellBanner.upsellToEnterprise.click"

  override fun toMap(): Map<String, Any> = mapOf(
    "workspaceId" to workspaceId,
    "currentBillingPlanId" to currentBillingPlanId,
    "upsellBannerType" to upsellBannerType,
  )
}
