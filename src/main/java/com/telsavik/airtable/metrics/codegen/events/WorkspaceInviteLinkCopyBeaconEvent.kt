/*
 * Describes a copied workspace invite link as a beacon event whose property map leaves out the
 * optional fields that are null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/** Emitted when a workspace invite link is copied. */
data class WorkspaceInviteLinkCopyBeaconEvent(
    val userId: String?,
    val workspaceId: String,
    val isOwner: Boolean?,
    val inviteId: String,
    val permissionLevel: String,
) : BeaconEventProperties {

    /**
     * Names must match toMap's key strings exactly, because a null under an unlisted key stays in
     * the map.
     */
    override val optionalFields: List<String> = listOf(
        "userId",
        "isOwner",
    )

    override val canonicalEventName = "workspace.invite.link.copy"

    override fun toMap(): Map<String, Any?> {
        // For example, userId = null leaves only the other four entries.
        return mapOf(
            "userId" to userId,
            "workspaceId" to workspaceId,
            "isOwner" to isOwner,
            "inviteId" to inviteId,
            "permissionLevel" to permissionLevel,
        ).filterNot { (key, value) -> value == null && key in optionalFields }
    }
}
