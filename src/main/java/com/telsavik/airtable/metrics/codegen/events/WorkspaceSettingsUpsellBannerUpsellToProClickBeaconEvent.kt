/*
 * Holds the three string properties of one beacon event, which toMap returns under keys matching
 * their names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class WorkspaceSettingsUpsellBannerUpsellToProClickBeaconEvent(
  val workspaceId: String,
  val currentBillingPlanId: String,
  val upsellBannerType: String,
) : BeaconEventProperties {
  /**
   * Differs from the enterprise click event only in this fixed name, while the fields and the map
   * are alike.
   */
  override val canonicalEventName: String = "workspaceSettings.upsellBanner.upsellToPro.click"

  override fun toMap(): Map<String, Any> = mapOf(
    "workspaceId" to workspaceId,
    "currentBillingPlanId" to currentBillingPlanId,
    "upsellBannerType" to upsellBannerType,
  )
}
