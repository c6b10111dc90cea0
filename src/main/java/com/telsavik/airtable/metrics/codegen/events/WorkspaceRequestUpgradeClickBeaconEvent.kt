/*
 * Describes a request-upgrade click as a fixed event name plus five properties. toMap builds a map
 * of all five, then removes each key that is listed in optionalFields and has a null value.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class WorkspaceRequestUpgradeClickBeaconEvent(
    val applicationId: String?,
    val workspaceId: String?,
    val viewId: String?,
    val source: String,
    val currentBillingPlanId: String?,
) : BeaconEventProperties {
    override fun toMap(): Map<String, Any?> {
        // Example: viewId = null drops the viewId key. source is non-null, so it is never removed.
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

    override val canonicalEventName: String = "workspace.requestUpgrade.click"
}
