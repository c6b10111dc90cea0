/*
 * Describes a billing checkout add-ons change as a data class. Its toMap method turns the
 * properties into a map keyed by the property names, and drops only the optional isDirectToPaid
 * entry when it is null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BillingCheckoutAddOnsChangeBeaconEvent(
  val currentBillingAddOnIds: List<String>,
  val selectedBillingAddOnIds: List<String>,
  val workspaceId: String,
  val refUrlParam: String,
  val isDirectToPaid: Boolean?,
) : BeaconEventProperties {
  override val optionalFields = listOf(
    "isDirectToPaid",
  )

  override val canonicalEventName = "billing.checkout.addOns.change"

  override fun toMap(): Map<String, Any?> {
    val map = mapOf(
      "currentBillingAddOnIds" to this.currentBillingAddOnIds,
      "selectedBillingAddOnIds" to this.selectedBillingAddOnIds,
      "workspaceId" to this.workspaceId,
      "refUrlParam" to this.refUrlParam,
      "isDirectToPaid" to this.isDirectToPaid,
    )

    // Only keys in optionalFields are removed. A null isDirectToPaid leaves four entries, and
    // false keeps all five.
    return map.filterNot { entry ->
      entry.value == null && this.optionalFields.contains(entry.key)
    }
  }
}
