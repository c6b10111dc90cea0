/*
 * Holds the same plan, collaborator-count and cycle fields as the failure event, but with no error
 * field, for a billing cadence change that succeeded. It returns them as a fixed map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class WorkspaceSettingsBillingCadenceChangeSuccessBeaconEvent(
    val workspaceId: String,
    val currentBillingPlanId: String,
    val selectedBillingPlanId: String,
    val numBillableCollaborators: Long,
    val currentBillingPlanGrouping: String,
    val currentNumCyclesPerCommitment: Long,
    val selectedNumCyclesPerCommitment: Long,
) : BeaconEventProperties {
    override val canonicalEventName: String = "workspaceSettings.billingCadence.change.success"

    /**
     * Every property is non-null, so no optional-field filtering is needed. The map always has
     * exactly seven keys, and the counts stay Long values.
     */
    override fun toMap(): Map<String, Any> {
        return mapOf(
            "workspaceId" to workspaceId,
            "currentBillingPlanId" to currentBillingPlanId,
            "selectedBillingPlanId" to selectedBillingPlanId,
            "numBillableCollaborators" to numBillableCollaborators,
            "currentBillingPlanGrouping" to currentBillingPlanGrouping,
            "currentNumCyclesPerCommitment" to currentNumCyclesPerCommitment,
            "selectedNumCyclesPerCommitment" to selectedNumCyclesPerCommitment,
        )
    }
}
