package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Event emitted when an user is added to a collaborator field as part of the engagement emails feature
 */
public data class GrowthEngagementEmailsEventsAddUserToCollabFieldBeaconEvent(
    val workspaceId: String,
    val tableId: String,
    val rowId: String,
    val assignedUserId: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "growth.engagementEmails.events.addUserToCollabField"

    /**
     * All four ids are required and non-null, so every key is always present. The keys mirror the
     * property names one-to-one.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "workspaceId" to workspaceId,
        "tableId" to tableId,
        "rowId" to rowId,
        "assignedUserId" to assignedUserId,
    )
}
