/*
 * Holds the four properties of one trial-status click under a fixed canonical event name and turns
 * them into a key-to-value map through toMap.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class GrowthPricingTopBarTrialStatusClickBeaconEvent(
    val workspaceId: String,
    val billingPlanId: String,
    val numDaysRemaining: Long,
    val hasCheckedOutNewBillingPlan: Boolean?,
) : BeaconEventProperties {
  /**
   * An entry is dropped only when its value is null and its key is listed in optionalFields; a
   * null hasCheckedOutNewBillingPlan is left out, but false is kept.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
      "workspaceId" to workspaceId,
      "billingPlanId" to billingPlanId,
      "numDaysRemaining" to numDaysRemaining,
      "hasCheckedOutNewBillingPlan" to hasCheckedOutNewBillingPlan,
  ).filterNot { it.value == null && optionalFields.contains(it.key) }
  override val canonicalEventName: String = "growth.pricing.topBar.trialStatus.click"
  override val optionalFields = listOf(
      "hasCheckedOutNewBillingPlan",
  )
}
