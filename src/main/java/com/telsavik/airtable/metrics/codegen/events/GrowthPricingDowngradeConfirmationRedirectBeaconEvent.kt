package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * # Growth Pricing Downgrade Confirmation Redirect Beacon Event
 * `growth.pricing.downgradeConfirmation.redirect`
 */
public data class GrowthPricingDowngradeConfirmationRedirectBeaconEvent(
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
   * Unlike the click events, this name ends in redirect with no element segment; it is fixed per
   * class and matches the class header.
   */
  override val canonicalEventName: String = "growth.pricing.downgradeConfirmation.redirect"

  /**
   * Builds a fresh map on every call; keys must stay identical to the property names used by the
   * sibling downgrade-confirmation events.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "workspaceId" to workspaceId,
    "currentBillingPlanId" to currentBillingPlanId,
    "selectedBillingPlanId" to selectedBillingPlanId,
    "refUrlParam" to refUrlParam,
  )
}
