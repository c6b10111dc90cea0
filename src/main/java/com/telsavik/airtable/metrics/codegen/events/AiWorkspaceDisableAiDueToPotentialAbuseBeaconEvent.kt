/*
 * Builds the beacon event for AI being turned off in a workspace over potential abuse, naming the
 * user, the workspace and the count of workspaces created.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AiWorkspaceDisableAiDueToPotentialAbuseBeaconEvent(
    val userId: String,
    val workspaceId: String,
    val numWorkspacesCreated: Long,
) : BeaconEventProperties {
    override val canonicalEventName: String
        get() = "ai.workspace.disableAiDueToPotentialAbuse"

    /**
     * The count goes into the map as a Long value.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "userId" to userId,
        "workspaceId" to workspaceId,
        "numWorkspacesCreated" to numWorkspacesCreated,
    )
}
