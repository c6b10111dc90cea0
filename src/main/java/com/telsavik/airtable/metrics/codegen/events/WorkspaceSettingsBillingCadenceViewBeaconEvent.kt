/*
 * Records a view of the billing cadence setting, holding only current-state fields (workspace,
 * collaborator count, plan ID, grouping, cycles per commitment); toMap copies them into a map
 * keyed by property name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

@Suppress("RedundantVisibilityModifier")
public data class WorkspaceSettingsBillingCadenceViewBeaconEvent(
  public val workspaceId: String,
  public val numBillableCollaborators: Long,
  public val currentBillingPlanId: String,
  public val currentBillingPlanGrouping: String,
  public val currentNumCyclesPerCommitment: Long,
) : BeaconEventProperties {
  public override val canonicalEventName: String =
      "workspaceSettings.billingCadence.view"

  /**
   * No selected-value keys appear, since this event has no selection fields.
   */
  public override fun toMap(): Map<String, Any> = mapOf(
    "workspaceId" to workspaceId,
    "numBillableCollaborators" to numBillableCollaborators,
    "currentBillingPlanId" to currentBillingPlanId,
    "currentBillingPlanGrouping" to currentBillingPlanGrouping,
    "currentNumCyclesPerCommitment" to currentNumCyclesPerCommitment,
  )
}
