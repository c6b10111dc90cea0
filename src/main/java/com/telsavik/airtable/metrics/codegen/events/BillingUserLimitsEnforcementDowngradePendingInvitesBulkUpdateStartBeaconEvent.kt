/*
 * Marks the start of a bulk update of one workspace's pending invites. It has the same fields and
 * map as the completion event, and only the event name differs.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BillingUserLimitsEnforcementDowngradePendingInvitesBulkUpdateStartBeaconEvent(
    val workspaceId: String,
    val inviteIds: List<String>,
) : BeaconEventProperties {
    override val canonicalEventName = "billing.userLimitsEnforcement.downgradePendingInvites.bulkUpdateStart"

    override fun toMap(): Map<String, Any?> = mapOf(
        "workspaceId" to workspaceId,
        "inviteIds" to inviteIds,
    )
}
