package com.telsavik.airtable.lib.permissions

import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.airtable.model.lib.api.Workspace
import kotlinx.coroutines.flow.Flow

/**
 * Passing ignoreRestrictedLicense as true asks for the collaborator level without license limits,
 * which may be higher than the default result.
 */
interface WorkspacePermissionsDelegate {

    /**
     * Returns the current user's permission level for the workspace with [workspaceId].
     */
    fun getWorkspacePermissionLevelForCurrentUser(
        workspaceId: String,
        ignoreRestrictedLicense: Boolean = false,
    ): PermissionLevel

    /**
     * Get's the permission level for the current user while respecting workspace license restrictions. So this might return
     * something lower than the actual collaborator level - i.e. viewer_restricted instead of editor.
     */
    fun streamWorkspacePermissionLevelForCurrentUser(
        workspaceId: String,
        ignoreRestrictedLicense: Boolean = false,
    ): Flow<PermissionLevel>

    /**
     * Gets the permission level for a collaborator, based on that user's permission
     * level for a particular workspace.
     */
    fun getWorkspacePermissionLevelForCollaborator(
        workspaceId: String,
        userOrInviteOrGroupId: String,
    ): PermissionLevel

    /**
     * If the user with [collaboratorId] is in the [workspace] and it's a collaborator in the workspace
     * then this will return the role of the current user. Otherwise, it'll return the maximum role that the
     * current user is allowed to grant to the given [collaboratorId].
     */
    fun maxSettableWorkspacePermissionLevelByCurrentUser(
        collaboratorId: String,
        workspace: Workspace,
    ): PermissionLevel

    /**
     * Returns a list of workspace ids in which the current user can add applications.
     */
    fun getWorkspaceIdsActiveUserCanAddApplicationTo(): List<String>
}
