/*
 * Holds a billing checkout cancel event that pairs the current and selected plan ids with the
 * collaborator count, workspace id and refUrlParam. toMap returns these by property name, and
 * drops isDirectToPaid when it is null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BillingCheckoutCancelBeaconEvent(
  val numBillableCollaborators: Long,
  val currentBillingPlanId: String,
  val selectedBillingPlanId: String,
  val workspaceId: String,
  val refUrlParam: String,
  val isDirectToPaid: Boolean?,
) : BeaconEventProperties {
  override val optionalFields = listOf(
    "isDirectToPaid",
  )

  /**
   * Every instance has this same fixed name, and toMap leaves it out of the map it returns.
   */
  override val canonicalEventName = "billing.checkout.cancel"

  override fun toMap(): Map<String, Any?> {
    val map = mapOf(
      "numBillableCollaborators" to this.numBillableCollaborators,
      "currentBillingPlanId" to this.currentBillingPlanId,
      "selectedBillingPlanId" to this.selectedBillingPlanId,
      "workspaceId" to this.workspaceId,
      "refUrlParam" to this.refUrlParam,
      "isDirectToPaid" to this.isDirectToPaid,
    )

    return map.filterNot { entry ->
      entry.value == null && this.optionalFields.contains(entry.key)
    }
  }
}
