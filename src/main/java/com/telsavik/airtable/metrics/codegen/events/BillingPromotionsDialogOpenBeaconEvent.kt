/*
 * Describes the promotions dialog opening: the promoted plan id plus every redeemable plan id,
 * exposed to beacon reporting through BeaconEventProperties.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
* billing.promotions.dialog.open
 */
public data class BillingPromotionsDialogOpenBeaconEvent(
  val currentlyPromotedBillingPlanId: String,
  val allRedeemablePromotionsBillingPlanIds: List<String>,
) : BeaconEventProperties {
  override val canonicalEventName: String = "billing.promotions.dialog.open"

  /**
   * Both values are non-null, so this map always holds exactly two keys.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "currentlyPromotedBillingPlanId" to currentlyPromotedBillingPlanId,
    "allRedeemablePromotionsBillingPlanIds" to allRedeemablePromotionsBillingPlanIds
  )
}
