/*
 * Holds the same workspace id and owner ids as the editor-limit event, under the user-limit V2
 * exceeded name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BillingPlanLimitsFreePlanUserLimitV2ExceededSendEmailBeaconEvent(
    val workspaceId: String,
    val ownerIds: List<String>,
) : BeaconEventProperties {

    override val canonicalEventName: String = "billingPlanLimits.freePlanUserLimitV2.exceeded.sendEmail"

    /**
     * The map keys match the property names exactly.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "workspaceId" to workspaceId,
        "ownerIds" to ownerIds,
    )

}
