/*
 * Declares the suspending workspace operations a client delegate must offer: sharing with emails
 * and groups, loading collaborators for a share dialog, unsharing, renaming, creating, moving
 * applications between workspaces and cloning applications into a workspace.
 */
package com.telsavik.http.lib.client.delegates

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.UserGroupId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.http.models.ApiPermissionLevel
import com.telsavik.http.models.interfaces.sharing.ApiShareResponse
import com.telsavik.http.models.workspace.ApiLoadWorkspaceCollaboratorsForShareDialogResponse

interface WorkspaceAirtableHttpClientDelegate {
    /**
     * Takes both emails and group ids in one call, with an optional message, and returns an
     * ApiShareResponse for each String key.
     */
    suspend fun multiShareAndInviteToWorkspace(
        workspaceId: WorkspaceId,
        permissionLevel: ApiPermissionLevel,
        message: String?,
        emails: List<String>,
        groupIds: List<UserGroupId>,
    ): Map<String, ApiShareResponse>

    suspend fun loadWorkspaceCollaboratorsForShareDialog(workspaceId: WorkspaceId): ApiLoadWorkspaceCollaboratorsForShareDialogResponse

    suspend fun unshareWorkspace(
        workspaceId: WorkspaceId,
        collaboratorUserId: String,
    )

    suspend fun updateName(workspaceId: WorkspaceId, name: String)

    /**
     * targetIndex may be null, so implementations must accept a move that gives the source and
     * target workspace ids but no position.
     */
    suspend fun moveApplication(
        applicationId: ApplicationId,
        workspaceId: WorkspaceId,
        targetWorkspaceId: WorkspaceId,
        targetIndex: Int?
    )

    suspend fun createEmptyWorkspace(workspaceId: WorkspaceId, name: String)

    /**
     * Returns an ApplicationId, unlike createEmptyWorkspace, updateName and unshareWorkspace,
     * which return nothing.
     */
    suspend fun addApplicationAsTemplateClone(
        workspaceId: WorkspaceId,
        templateId: String,
        shouldDuplicateRows: Boolean,
    ): ApplicationId

    suspend fun addApplicationAsClone(
        workspaceId: WorkspaceId,
        applicationIdToClone: ApplicationId,
        shouldDuplicateComments: Boolean,
        shouldDuplicateRows: Boolean,
    ): ApplicationId
}
