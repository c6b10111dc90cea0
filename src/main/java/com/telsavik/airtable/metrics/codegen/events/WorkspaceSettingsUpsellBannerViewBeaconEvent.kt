/*
 * Holds the four string properties of one beacon event, including ref, which toMap returns under
 * keys equal to the field names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class WorkspaceSettingsUpsellBannerViewBeaconEvent(
  val workspaceId: String,
  val currentBillingPlanId: String,
  val upsellBannerType: String,
  val ref: String,
) : BeaconEventProperties {
  /**
   * Set once for the class and never derived from the fields.
   */
  override val canonicalEventName: String = "workspaceSettings.upsellBanner.view"

  /**
   * mapOf keeps insertion order, so ref comes last when the map is iterated.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "workspaceId" to workspaceId,
    "currentBillingPlanId" to currentBillingPlanId,
    "upsellBannerType" to upsellBannerType,
    "ref" to ref,
  )
}
