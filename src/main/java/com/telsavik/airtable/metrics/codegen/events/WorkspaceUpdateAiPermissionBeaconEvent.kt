/*
 * Reports a change to a workspace's AI permission, with enterprise account, workspace, originating
 * user and both states.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class WorkspaceUpdateAiPermissionBeaconEvent(
    val enterpriseAccountId: String,
    val workspaceId: String,
    val originatingUserId: String,
    val state: String,
    val previousState: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "workspace.updateAiPermission"
    /**
     * The new and previous states are sent side by side as raw strings.
     */
    override fun toMap(): Map<String, Any> = mapOf("enterpriseAccountId" to enterpriseAccountId, "workspaceId" to workspaceId, "originatingUserId" to originatingUserId, "state" to state, "previousState" to previousState)
}
