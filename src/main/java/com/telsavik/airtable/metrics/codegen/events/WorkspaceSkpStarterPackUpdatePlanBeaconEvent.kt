/*
 * Reports a workspace skpStarterPack plan update with the workspace, the originating user and a
 * collaborator count.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class WorkspaceSkpStarterPackUpdatePlanBeaconEvent(
    val workspaceId: String,
    val originatingUserId: String,
    val numBillableCollaborators: Long,
) : BeaconEventProperties {
    override val canonicalEventName: String = "workspace.skpStarterPack.updatePlan"
    /**
     * The Long count goes into the map as a number, not a string.
     */
    override fun toMap(): Map<String, Any> = mapOf("workspaceId" to workspaceId, "originatingUserId" to originatingUserId, "numBillableCollaborators" to numBillableCollaborators)
}
