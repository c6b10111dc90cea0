/*
 * Records selection of a billing cadence dropdown option with the workspace, collaborator count,
 * current plan ID and grouping, and current and selected cycles per commitment; toMap exposes them
 * as a name-keyed map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

@Suppress("RedundantVisibilityModifier")
public data class WorkspaceSettingsBillingCadenceDropdownOptionSelectBeaconEvent(
  public val workspaceId: String,
  public val numBillableCollaborators: Long,
  public val currentBillingPlanId: String,
  public val currentBillingPlanGrouping: String,
  public val currentNumCyclesPerCommitment: Long,
  public val selectedNumCyclesPerCommitment: Long,
) : BeaconEventProperties {
  /**
   * Fixed per class and kept out of data-class equality.
   */
  public override val canonicalEventName: String =
      "workspaceSettings.billingCadence.dropdownOption.select"

  /**
   * Unlike the confirm event, no selectedBillingPlanId key appears.
   */
  public override fun toMap(): Map<String, Any> = mapOf(
    "workspaceId" to workspaceId,
    "numBillableCollaborators" to numBillableCollaborators,
    "currentBillingPlanId" to currentBillingPlanId,
    "currentBillingPlanGrouping" to currentBillingPlanGrouping,
    "currentNumCyclesPerCommitment" to currentNumCyclesPerCommitment,
    "selectedNumCyclesPerCommitment" to selectedNumCyclesPerCommitment,
  )
}
