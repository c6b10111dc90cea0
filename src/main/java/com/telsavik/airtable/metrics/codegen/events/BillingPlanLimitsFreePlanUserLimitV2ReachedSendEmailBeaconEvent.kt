/*
 * Holds a workspace id and owner ids, reported under the user-limit V2 reached event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BillingPlanLimitsFreePlanUserLimitV2ReachedSendEmailBeaconEvent(
    val workspaceId: String,
    val ownerIds: List<String>,
) : BeaconEventProperties {

    /**
     * This name differs from the exceeded variant only in its reached segment.
     */
    override val canonicalEventName: String = "billingPlanLimits.freePlanUserLimitV2.reached.sendEmail"

    override fun toMap(): Map<String, Any> = mapOf(
        "workspaceId" to workspaceId,
        "ownerIds" to ownerIds,
    )

}
