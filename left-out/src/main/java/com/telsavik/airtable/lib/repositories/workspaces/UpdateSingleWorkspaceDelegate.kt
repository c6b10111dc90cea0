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
    fun updateWorkspaceCollaboratorPermission_5TU1obQ(
        workspaceId: String,
        collaboratorId: String,
        permissionLevel: PermissionLevel,
    )
    fun shareWorkspace_Lic6fT0(workspaceId: String, collaborator: Collaborator)
    fun unshareWorkspaceWithCollaborator_Lic6fT0(workspaceId: String, collaboratorId: String)
    /**
     * opts carries AddApplicationFromServerOptions for adding applicationId to workspaceId.
     */
    fun addApplicationToWorkspace_LeGfwp0(workspaceId: String, applicationId: String, opts: AddApplicationFromServerOptions)
    fun removeApplicationFromWorkspace_lz94ZWk(workspaceId: String, applicationId: String)
    /**
     * newApplicationOrder lists application ids in the order they should take within the
     * workspace.
     */
    fun reorderWorkspaceApplications_Lic6fT0(workspaceId: String,newApplicationOrder: List<String>)
    fun updateWorkspaceIsOnCreatorPlan_Lic6fT0(
        workspaceId: String,
        isOnCreatorPlan: Boolean,
    )
    fun updateWorkspaceBillingPlanId_gBOAGs0(
        workspaceId: String,
        newBillingPlanId: String,
    )
    fun updateWorkspaceRestrictions_Lic6fT0(
        workspaceId: String,
        newRestrictions: AllWorkspaceRestrictions,
    )
}
