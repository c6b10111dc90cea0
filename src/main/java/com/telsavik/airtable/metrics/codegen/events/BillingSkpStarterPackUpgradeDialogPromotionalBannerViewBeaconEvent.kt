/*
 * Records the view side of the promotional banner event, with the same six properties and map keys
 * as the click event but its own event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class BillingSkpStarterPackUpgradeDialogPromotionalBannerViewBeaconEvent(
  public val workspaceId: String,
  public val currentBillingPlanId: String,
  public val numBillableCollaborators: Long,
  public val dialogType: String,
  public val isCurrentUserOwner: Boolean,
  public val ref: String,
) : BeaconEventProperties {
  /**
   * Declared in the class body, so the data-class equals, hashCode and toString skip it, and every
   * instance holds the same literal.
   */
  override val canonicalEventName: String = "billing.skpStarterPack.upgradeDialogPromotionalBanner.view"

  override fun toMap(): Map<String, Any> = mapOf(
    "workspaceId" to workspaceId,
    "currentBillingPlanId" to currentBillingPlanId,
    "numBillableCollaborators" to numBillableCollaborators,
    "dialogType" to dialogType,
    "isCurrentUserOwner" to isCurrentUserOwner,
    "ref" to ref,
  )
}
