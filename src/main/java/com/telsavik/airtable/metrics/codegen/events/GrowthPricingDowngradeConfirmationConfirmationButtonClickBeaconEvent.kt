package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * # Growth Pricing Downgrade Confirmation Confirmation Button Click Beacon Event
 * `growth.pricing.downgradeConfirmation.confirmationButton.click`
 */
public data class GrowthPricingDowngradeConfirmationConfirmationButtonClickBeaconEvent(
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
   * The doubled "confirmation" is kept as is: the dotted segment is confirmationButton under
   * downgradeConfirmation, and this string must match the class header.
   */
  override val canonicalEventName: String = "growth.pricing.downgradeConfirmation.confirmationButton.click"

  /**
   * Same four keys and order as the other downgrade-confirmation events, so their payloads can be
   * compared field by field; an empty refUrlParam is still sent under its key.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "workspaceId" to workspaceId,
    "currentBillingPlanId" to currentBillingPlanId,
    "selectedBillingPlanId" to selectedBillingPlanId,
    "refUrlParam" to refUrlParam,
  )
}
