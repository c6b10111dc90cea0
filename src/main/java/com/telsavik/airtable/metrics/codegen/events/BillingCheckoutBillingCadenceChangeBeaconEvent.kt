/*
 * Carries a billing cadence change made during checkout. It holds the current plan id, grouping
 * and cycles per commitment next to the selected plan id. toMap builds a map keyed by the property
 * names, then removes the isDirectToPaid entry only when it is null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BillingCheckoutBillingCadenceChangeBeaconEvent(
  val numBillableCollaborators: Long,
  val currentBillingPlanId: String,
  val currentBillingPlanGrouping: String,
  val currentNumCyclesPerCommitment: Long,
  val selectedBillingPlanId: String,
  val workspaceId: String,
  val refUrlParam: String,
  val isDirectToPaid: Boolean?,
) : BeaconEventProperties {
  override val optionalFields = listOf(
    "isDirectToPaid",
  )

  override val canonicalEventName = "billing.checkout.billingCadence.change"

  override fun toMap(): Map<String, Any?> {
    val map = mapOf(
      "numBillableCollaborators" to this.numBillableCollaborators,
      "currentBillingPlanId" to this.currentBillingPlanId,
      "currentBillingPlanGrouping" to this.currentBillingPlanGrouping,
      "currentNumCyclesPerCommitment" to this.currentNumCyclesPerCommitment,
      "selectedBillingPlanId" to this.selectedBillingPlanId,
      "workspaceId" to this.workspaceId,
      "refUrlParam" to this.refUrlParam,
      "isDirectToPaid" to this.isDirectToPaid,
    )

    // Filtering runs after the map is built, so the remaining keys keep the order listed above. A
    // null isDirectToPaid leaves seven entries.
    return map.filterNot { entry ->
      entry.value == null && this.optionalFields.contains(entry.key)
    }
  }
}
