/*
 * Records the opening of billing checkout as eight properties, which toMap copies into a map under
 * keys that match the property names. optionalFields names the one nullable property, and the
 * filter at the end of toMap checks it to decide which null entries to drop.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BillingCheckoutOpenBeaconEvent(
  val numBillableCollaborators: Long,
  val currentBillingPlanId: String,
  val selectedBillingPlanId: String,
  val workspaceId: String,
  val isDowngrading: Boolean,
  val refUrlParam: String,
  val isMobile: Boolean,
  val isDirectToPaid: Boolean?
) : BeaconEventProperties {
  /**
   * Only keys listed here can be dropped: a null isDirectToPaid leaves seven entries, while false
   * keeps all eight.
   */
  override val optionalFields: List<String> = listOf("isDirectToPaid")
  override val canonicalEventName: String = "billing.checkout.open"
  // Optional fields without a value are left out of the map.
  override fun toMap(): Map<String, Any?> = mapOf(
    "numBillableCollaborators" to numBillableCollaborators,
    "currentBillingPlanId" to currentBillingPlanId,
    "selectedBillingPlanId" to selectedBillingPlanId,
    "workspaceId" to workspaceId,
    "isDowngrading" to isDowngrading,
    "refUrlParam" to refUrlParam,
    "isMobile" to isMobile,
    "isDirectToPaid" to isDirectToPaid
  ).filterNot { (key, value) -> value == null && optionalFields.contains(key) }
}
