/*
 * Describes a failed upgrade request with the same five properties as the click event. toMap drops
 * any null entry whose key appears in optionalFields, so absent ids are omitted from the map
 * rather than sent as null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class WorkspaceRequestUpgradeFailBeaconEvent(
    val applicationId: String?,
    val workspaceId: String?,
    val viewId: String?,
    val source: String,
    val currentBillingPlanId: String?,
) : BeaconEventProperties {
    override fun toMap(): Map<String, Any?> {
        // Example: with all four nullable ids null, only the source key remains in the result.
        val props = mapOf(
            "applicationId" to applicationId,
            "workspaceId" to workspaceId,
            "viewId" to viewId,
            "source" to source,
            "currentBillingPlanId" to currentBillingPlanId,
        )
            .filterNot { (k, v) -> v == null && k in optionalFields }
        return props
    }

    override val optionalFields: List<String> = listOf("applicationId", "workspaceId", "viewId", "currentBillingPlanId")

    override val canonicalEventName: String = "workspace.requestUpgrade.fail"
}
