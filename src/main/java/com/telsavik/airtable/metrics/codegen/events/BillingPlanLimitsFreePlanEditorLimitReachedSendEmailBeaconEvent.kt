/*
 * Holds a workspace id and its owner ids for one event, reported under a fixed dotted event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BillingPlanLimitsFreePlanEditorLimitReachedSendEmailBeaconEvent(
    val workspaceId: String,
    val ownerIds: List<String>,
) : BeaconEventProperties {

    override val canonicalEventName: String = "billingPlanLimits.freePlanEditorLimit.reached.sendEmail"

    /**
     * Both entries are always present, and an empty ownerIds list is still included.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "workspaceId" to workspaceId,
        "ownerIds" to ownerIds,
    )

}
