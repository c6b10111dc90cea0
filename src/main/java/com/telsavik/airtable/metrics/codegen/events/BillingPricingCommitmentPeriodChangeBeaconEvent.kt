/*
 * Describes one commitment-period change on the pricing page as a name-keyed map under a fixed
 * dotted event name, with three nullable fields listed as optional.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class BillingPricingCommitmentPeriodChangeBeaconEvent(
  val loggedInState: String,
  val workspaceId: String?,
  val numBillableCollaborators: Long?,
  val currentBillingPlanId: String?,
  val value: Long,
) : BeaconEventProperties {
  override val optionalFields: List<String> = listOf(
    "workspaceId",
    "numBillableCollaborators",
    "currentBillingPlanId",
  )

  override val canonicalEventName: String = "billing.pricing.commitmentPeriod.change"

  override fun toMap(): Map<String, Any?> {
    val fieldMap = mapOf(
      "loggedInState" to loggedInState,
      "workspaceId" to workspaceId,
      "numBillableCollaborators" to numBillableCollaborators,
      "currentBillingPlanId" to currentBillingPlanId,
      "value" to value,
    )
    // Optional keys are dropped only when null, so workspaceId = null and value = 12 yields
    // loggedInState, numBillableCollaborators, currentBillingPlanId and value but no workspaceId.
    return fieldMap.filter { (key, value) -> value != null || key !in optionalFields }
  }
}
