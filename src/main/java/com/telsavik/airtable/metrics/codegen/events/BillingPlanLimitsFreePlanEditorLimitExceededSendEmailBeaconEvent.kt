/*
 * Records a workspace and its owner IDs for the
 * billingPlanLimits.freePlanEditorLimit.exceeded.sendEmail event, and toMap stores the ownerIds
 * list as one value rather than splitting out its elements.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class BillingPlanLimitsFreePlanEditorLimitExceededSendEmailBeaconEvent(
    public val workspaceId: String,
    public val ownerIds: List<String>,
) : BeaconEventProperties {
    override val canonicalEventName: String
        get() = "billingPlanLimits.freePlanEditorLimit.exceeded.sendEmail"

    override fun toMap(): Map<String, Any?> = mapOf(
        "workspaceId" to workspaceId,
        "ownerIds" to ownerIds
    )
}
