package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * # Growth Pricing Downgrade Confirmation View Beacon Event
 * `growth.pricing.downgradeConfirmation.view`
 */
public data class GrowthPricingDowngradeConfirmationViewBeaconEvent(
  /**
   * The ID associated with the workspace on which the billing plan will change.
   */
  val workspaceId: String,
  /**
   * The ID associated with the currently active billing plan.
   */
  val currentBillingPlanId: String,
  /**
   * The ID associated with the selected billing plan.
   */
  val selectedBillingPlanId: String,
  /**
   * Additional query params.
   */
  val refUrlParam: String,
) : BeaconEventProperties {
  /**
   * Name for the view of the downgrade confirmation; it is fixed per class and identical to the
   * string in the class header.
   */
  override val canonicalEventName: String = "growth.pricing.downgradeConfirmation.view"

  /**
   * The payload carries the same four fields as the click and redirect events, under identical
   * keys.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "workspaceId" to workspaceId,
    "currentBillingPlanId" to currentBillingPlanId,
    "selectedBillingPlanId" to selectedBillingPlanId,
    "refUrlParam" to refUrlParam,
  )
}
