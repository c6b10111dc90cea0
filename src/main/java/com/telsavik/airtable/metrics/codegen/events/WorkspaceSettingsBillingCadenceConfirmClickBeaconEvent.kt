/*
 * Records a confirm click on a workspace's billing cadence, capturing current versus selected plan
 * IDs and cycles per commitment, plus collaborator count and plan grouping; toMap flattens these
 * into a map keyed by property name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

@Suppress("RedundantVisibilityModifier")
public data class WorkspaceSettingsBillingCadenceConfirmClickBeaconEvent(
  public val workspaceId: String,
  public val currentBillingPlanId: String,
  public val selectedBillingPlanId: String,
  public val numBillableCollaborators: Long,
  public val currentBillingPlanGrouping: String,
  public val currentNumCyclesPerCommitment: Long,
  public val selectedNumCyclesPerCommitment: Long,
) : BeaconEventProperties {
  /**
   * Declared in the body rather than the constructor, so data-class equals, hashCode and copy
   * ignore it.
   */
  public override val canonicalEventName: String =
      "workspaceSettings.billingCadence.confirm.click"

  /**
   * mapOf keeps this key order, and every value is non-null because every property type is
   * non-null.
   */
  public override fun toMap(): Map<String, Any> = mapOf(
    "workspaceId" to workspaceId,
    "currentBillingPlanId" to currentBillingPlanId,
    "selectedBillingPlanId" to selectedBillingPlanId,
    "numBillableCollaborators" to numBillableCollaborators,
    "currentBillingPlanGrouping" to currentBillingPlanGrouping,
    "currentNumCyclesPerCommitment" to currentNumCyclesPerCommitment,
    "selectedNumCyclesPerCommitment" to selectedNumCyclesPerCommitment,
  )
}
