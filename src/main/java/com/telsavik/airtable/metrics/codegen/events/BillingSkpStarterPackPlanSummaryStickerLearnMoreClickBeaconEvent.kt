/*
 * Pairs a learn-more click event name with a workspace id and a current billing plan id, which
 * toMap exposes under keys equal to the property names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class BillingSkpStarterPackPlanSummaryStickerLearnMoreClickBeaconEvent(
  public val workspaceId: String,
  public val currentBillingPlanId: String,
) : BeaconEventProperties {
  override val canonicalEventName: String = "billing.skpStarterPack.planSummarySticker.learnMore.click"

  override fun toMap(): Map<String, Any> = mapOf(
    "workspaceId" to workspaceId,
    "currentBillingPlanId" to currentBillingPlanId,
  )
}
