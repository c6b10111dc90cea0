package com.telsavik.airtable.lib.repositories.workspaces

import com.telsavik.airtable.model.lib.AddApplicationFromServerOptions
import com.telsavik.airtable.model.lib.api.AllWorkspaceRestrictions
import com.telsavik.airtable.model.lib.api.Collaborator
import com.telsavik.airtable.model.lib.api.PermissionLevel

/**
 * Mutations applied to one workspace, each selected by workspaceId.
 */
interface UpdateSingleWorkspaceDelegate {
    fun updateWorkspaceName(
        workspaceId: String,
        newName: String,
    )
    fun updateWorkspaceCollaboratorPermission(
        workspaceId: String,
        collaboratorId: String,
        permissionLevel: PermissionLevel,
    )
    fun shareWorkspace(workspaceId: String, collaborator: Collaborator)
    fun unshareWorkspaceWithCollaborator(workspaceId: String, collaboratorId: String)
    /**
     * opts carries AddApplicationFromServerOptions for adding applicationId to workspaceId.
     */
    fun addApplicationToWorkspace(workspaceId: String, applicationId: String, opts: AddApplicationFromServerOptions?)
    fun removeApplicationFromWorkspace(workspaceId: String, applicationId: String)
    /**
     * newApplicationOrder lists application ids in the order they should take within the
     * workspace.
     */
    fun reorderWorkspaceApplications(workspaceId: String,newApplicationOrder: List<String>)
    fun updateWorkspaceIsOnCreatorPlan(
        workspaceId: String,
        isOnCreatorPlan: Boolean,
    )
    fun updateWorkspaceBillingPlanId(
        workspaceId: String,
        newBillingPlanId: String?,
    )
    fun updateWorkspaceRestrictions(
        workspaceId: String,
        newRestrictions: AllWorkspaceRestrictions,
    )
}
