/*
 * Carries a sticker view event with the same two string properties and map keys as the learn-more
 * click event, so only the event name tells them apart.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class BillingSkpStarterPackPlanSummaryStickerViewBeaconEvent(
  public val workspaceId: String,
  public val currentBillingPlanId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "billing.skpStarterPack.planSummarySticker.view"

  override fun toMap(): Map<String, Any> = mapOf(
    "workspaceId" to workspaceId,
    "currentBillingPlanId" to currentBillingPlanId,
  )
}
