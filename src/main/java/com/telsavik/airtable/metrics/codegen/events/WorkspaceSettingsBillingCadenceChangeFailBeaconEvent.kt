/*
 * Holds the details of a failed billing cadence change and turns them into a string-keyed map.
 * When the error is null, that entry is left out, so the map carries only the fields that were
 * set.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class WorkspaceSettingsBillingCadenceChangeFailBeaconEvent(
    val workspaceId: String,
    val currentBillingPlanId: String,
    val selectedBillingPlanId: String,
    val numBillableCollaborators: Long,
    val currentBillingPlanGrouping: String,
    val currentNumCyclesPerCommitment: Long,
    val selectedNumCyclesPerCommitment: Long,
    val error: String?,
) : BeaconEventProperties {
    /**
     * Lists the keys that toMap drops when their value is null. Required fields are not in this
     * list, so they stay in the map even if null.
     */
    override val optionalFields: List<String> = listOf("error")

    override val canonicalEventName: String = "workspaceSettings.billingCadence.change.fail"

    /**
     * Fills every key first and then filters the map. With error = null the result has seven
     * entries; with any non-null error it has eight.
     */
    override fun toMap(): Map<String, Any?> {
        return buildMap {
            this["workspaceId"] = workspaceId
            this["currentBillingPlanId"] = currentBillingPlanId
            this["selectedBillingPlanId"] = selectedBillingPlanId
            this["numBillableCollaborators"] = numBillableCollaborators
            this["currentBillingPlanGrouping"] = currentBillingPlanGrouping
            this["currentNumCyclesPerCommitment"] = currentNumCyclesPerCommitment
            this["selectedNumCyclesPerCommitment"] = selectedNumCyclesPerCommitment
            this["error"] = error
        }.filterNot { (key, value) ->
            value == null && key in optionalFields
        }
    }
}
