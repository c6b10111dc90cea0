/*
 * Records discount redemption in the promotions dialog, carrying the promoted plan id and every
 * redeemable plan id as a BeaconEventProperties map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
* billing.promotions.dialog.redeemDiscount
 */
public data class BillingPromotionsDialogRedeemDiscountBeaconEvent(
  val currentlyPromotedBillingPlanId: String,
  val allRedeemablePromotionsBillingPlanIds: List<String>,
) : BeaconEventProperties {
  /**
   * Only this name sets the event apart from the dialog-open and persistent-button events, which
   * share its properties.
   */
  override val canonicalEventName: String = "billing.promotions.dialog.redeemDiscount"

  override fun toMap(): Map<String, Any?> = mapOf(
    "currentlyPromotedBillingPlanId" to currentlyPromotedBillingPlanId,
    "allRedeemablePromotionsBillingPlanIds" to allRedeemablePromotionsBillingPlanIds
  )
}
