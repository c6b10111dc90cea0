/*
 * Records a plan change during billing checkout as six properties, which toMap maps under keys
 * that match the property names. It drops isDirectToPaid from the map when it is null, because
 * optionalFields lists it.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BillingCheckoutPlansChangeBeaconEvent(
  val numBillableCollaborators: Long,
  val currentBillingPlanId: String,
  val selectedBillingPlanId: String,
  val workspaceId: String,
  val refUrlParam: String,
  val isDirectToPaid: Boolean?
) : BeaconEventProperties {
  /**
   * This event has no isDowngrading or isMobile, so a null isDirectToPaid leaves five entries and
   * a set value leaves six.
   */
  override val optionalFields: List<String> = listOf("isDirectToPaid")
  override val canonicalEventName: String = "billing.checkout.plans.change"
  // Optional fields without a value are left out of the map.
  override fun toMap(): Map<String, Any?> = mapOf(
    "numBillableCollaborators" to numBillableCollaborators,
    "currentBillingPlanId" to currentBillingPlanId,
    "selectedBillingPlanId" to selectedBillingPlanId,
    "workspaceId" to workspaceId,
    "refUrlParam" to refUrlParam,
    "isDirectToPaid" to isDirectToPaid
  ).filterNot { (key, value) -> value == null && optionalFields.contains(key) }
}
