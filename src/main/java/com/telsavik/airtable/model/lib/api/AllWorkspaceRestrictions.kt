/*
 * Holds a workspace's invite and share restriction settings, read through kotlinx.serialization,
 * with both defaulting to UNRESTRICTED but allowed to be null. Each method turns those settings,
 * and sometimes the caller's permission level, into a yes/no answer. A null restriction, or any
 * value other than ONLY_OWNERS, is treated as no restriction.
 */
package com.telsavik.airtable.model.lib.api

import kotlinx.serialization.Serializable

@Serializable
data class AllWorkspaceRestrictions(
    val inviteCreationRestriction: WorkspaceInviteCreationRestriction? =
        WorkspaceInviteCreationRestriction.UNRESTRICTED,
    val shareCreationRestriction: WorkspaceShareCreationRestriction? =
        WorkspaceShareCreationRestriction.UNRESTRICTED,
) {
    fun canUserWithPermissionLevelInviteOthers(permissionLevel: PermissionLevel): Boolean {
        // A null restriction falls to the else branch and allows everyone; under ONLY_OWNERS, a
        // NONE level returns false.
        return when (inviteCreationRestriction) {
            WorkspaceInviteCreationRestriction.ONLY_OWNERS ->
                permissionLevel == PermissionLevel.OWNER
            else ->
                true
        }
    }

    /**
     * Depends only on the invite restriction and not on any permission level, so under ONLY_OWNERS
     * multi-use invites are off even for owners.
     */
    fun areMultiUseInvitesEnabled(): Boolean {
        return when (inviteCreationRestriction) {
            WorkspaceInviteCreationRestriction.ONLY_OWNERS ->
                false
            else ->
                true
        }
    }

    fun canUserWithPermissionLevelCreateSharedLinks(permissionLevel: PermissionLevel): Boolean {
        return when (shareCreationRestriction) {
            WorkspaceShareCreationRestriction.ONLY_OWNERS ->
                permissionLevel == PermissionLevel.OWNER
            else ->
                true
        }
    }

    fun canUserWithWorkspacePermissionLevelMoveApplicationsOutOfWorkspace(
        workspacePermissionLevel: PermissionLevel
    ): Boolean {
        // If either restriction is limited to owners, only owners may move applications out
        if (
            inviteCreationRestriction != WorkspaceInviteCreationRestriction.ONLY_OWNERS &&
            shareCreationRestriction != WorkspaceShareCreationRestriction.ONLY_OWNERS
        ) {
            // Null restrictions also pass here, because null is not equal to ONLY_OWNERS.
            return true
        }

        // For example, invite ONLY_OWNERS with share null returns true only for OWNER.
        return workspacePermissionLevel == PermissionLevel.OWNER
    }
}
