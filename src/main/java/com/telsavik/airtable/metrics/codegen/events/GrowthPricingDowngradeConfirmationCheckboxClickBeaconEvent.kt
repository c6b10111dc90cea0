package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * # Growth Pricing Downgrade Confirmation Checkbox Click Beacon Event
 * `growth.pricing.downgradeConfirmation.checkbox.click`
 */
public data class GrowthPricingDowngradeConfirmationCheckboxClickBeaconEvent(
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
   * The event name is fixed per class and matches the name in the class header; every instance of
   * this class reports under this one string, whatever its field values.
   */
  override val canonicalEventName: String = "growth.pricing.downgradeConfirmation.checkbox.click"

  /**
   * Keys repeat the property names exactly, so renaming a property without changing its key here
   * leaves the reported payload unchanged. All four values are non-null strings, though the map
   * type allows null.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
    "workspaceId" to workspaceId,
    "currentBillingPlanId" to currentBillingPlanId,
    "selectedBillingPlanId" to selectedBillingPlanId,
    "refUrlParam" to refUrlParam,
  )
}
