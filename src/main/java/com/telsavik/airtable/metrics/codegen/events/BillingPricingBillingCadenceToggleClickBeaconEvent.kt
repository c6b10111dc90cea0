/*
 * Holds the properties of a billing-cadence toggle click as a value object. It exposes them with a
 * fixed canonical event name and through toMap as a map keyed by property name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class BillingPricingBillingCadenceToggleClickBeaconEvent(
  public val workspaceId: String,
  public val numBillableCollaborators: Long,
  public val currentBillingPlanId: String,
  public val currentBillingPlanGrouping: String,
  public val currentNumCyclesPerCommitment: Long,
  public val selectedNumCyclesPerCommitment: Long,
) : BeaconEventProperties {
  override val canonicalEventName: String = "billing.pricing.billingCadence.toggle.click"

  /**
   * Every property is non-nullable, so all six keys are always put, each named exactly after its
   * property.
   */
  override fun toMap(): Map<String, Any?> = mapOf(
      "workspaceId" to workspaceId,
      "numBillableCollaborators" to numBillableCollaborators,
      "currentBillingPlanId" to currentBillingPlanId,
      "currentBillingPlanGrouping" to currentBillingPlanGrouping,
      "currentNumCyclesPerCommitment" to currentNumCyclesPerCommitment,
      "selectedNumCyclesPerCommitment" to selectedNumCyclesPerCommitment,
  )
}
