/*
 * Records a promotional banner click with six properties under a fixed event name, and toMap
 * copies them into a map keyed by property name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class BillingSkpStarterPackUpgradeDialogPromotionalBannerClickBeaconEvent(
  public val workspaceId: String,
  public val currentBillingPlanId: String,
  public val numBillableCollaborators: Long,
  public val dialogType: String,
  public val isCurrentUserOwner: Boolean,
  public val ref: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "billing.skpStarterPack.upgradeDialogPromotionalBanner.click"

  /**
   * mapOf keeps insertion order, so iteration follows the listing below, and the Boolean and Long
   * values go in unconverted.
   */
  override fun toMap(): Map<String, Any> = mapOf(
    "workspaceId" to workspaceId,
    "currentBillingPlanId" to currentBillingPlanId,
    "numBillableCollaborators" to numBillableCollaborators,
    "dialogType" to dialogType,
    "isCurrentUserOwner" to isCurrentUserOwner,
    "ref" to ref,
  )
}
