/*
 * Holds the fields of a billing checkout submit event and turns them into a string-keyed map for
 * the BeaconEventProperties interface, under the event name billing.checkout.submit. The
 * optionalFields list decides which null entries toMap drops.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

@Suppress(
    "ClassName",
    "PropertyName",
)
public data class BillingCheckoutSubmitBeaconEvent(
    val numBillableCollaborators: Long,
    val currentBillingPlanId: String,
    val selectedBillingPlanId: String,
    val workspaceId: String,
    /** Optional property */
    val error: String?,
    /** Optional property */
    val errorMessage: String?,
    val refUrlParam: String,
    val isMobile: Boolean,
    /** Optional property */
    val isDirectToPaid: Boolean?,
) : BeaconEventProperties {
  /**
   * Each name here must match a toMap key exactly, because a nullable property left out of this
   * list stays in the map with a null value. For example, with error null, errorMessage set and
   * isDirectToPaid false, toMap gives eight entries and no error key.
   */
  override val optionalFields: List<String> = listOf("error", "errorMessage", "isDirectToPaid")
  override val canonicalEventName: String = "billing.checkout.submit"
  // Optional fields without a value are left out of the map.
  override fun toMap(): Map<String, Any?> = mapOf(
      "numBillableCollaborators" to numBillableCollaborators,
      "currentBillingPlanId" to currentBillingPlanId,
      "selectedBillingPlanId" to selectedBillingPlanId,
      "workspaceId" to workspaceId,
      "error" to error,
      "errorMessage" to errorMessage,
      "refUrlParam" to refUrlParam,
      "isMobile" to isMobile,
      "isDirectToPaid" to isDirectToPaid,
  ).filterNot { (key, value) -> value == null && key in optionalFields }
}
