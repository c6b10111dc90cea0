/*
 * Holds the properties of a billing-cadence toggle view and exposes them with a fixed canonical
 * event name and a map keyed by property name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class BillingPricingBillingCadenceToggleViewBeaconEvent(
  public val workspaceId: String,
  public val numBillableCollaborators: Long,
  public val currentBillingPlanId: String,
  public val currentBillingPlanGrouping: String,
  public val currentNumCyclesPerCommitment: Long,
) : BeaconEventProperties {
  override val canonicalEventName: String = "billing.pricing.billingCadence.toggle.view"

  /**
   * These are the click event's keys without the selected cycle count; all five values are
   * non-nullable, so the map always has five entries.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
      "workspaceId" to workspaceId,
      "numBillableCollaborators" to numBillableCollaborators,
      "currentBillingPlanId" to currentBillingPlanId,
      "currentBillingPlanGrouping" to currentBillingPlanGrouping,
      "currentNumCyclesPerCommitment" to currentNumCyclesPerCommitment,
  )
}
