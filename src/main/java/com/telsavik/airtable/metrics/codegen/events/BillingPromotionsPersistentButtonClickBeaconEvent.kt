/*
 * Records a click on the persistent promotions button, with the currently promoted plan id and the
 * list of all redeemable plan ids.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
* billing.promotions.persistentButton.click
 */
public data class BillingPromotionsPersistentButtonClickBeaconEvent(
  val currentlyPromotedBillingPlanId: String,
  val allRedeemablePromotionsBillingPlanIds: List<String>,
) : BeaconEventProperties {
  override val canonicalEventName: String = "billing.promotions.persistentButton.click"

  /**
   * The list is placed in the map as it is, so the map has two keys whatever the list size, even
   * when it is empty.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "currentlyPromotedBillingPlanId" to currentlyPromotedBillingPlanId,
    "allRedeemablePromotionsBillingPlanIds" to allRedeemablePromotionsBillingPlanIds
  )
}
