package com.telsavik.airtable.lib.repositories.workspaces

import com.telsavik.http.models.realtime.ApiWorkspaceChangesCreation

/**
 * Applies server-originated changes to locally held workspaces, without sending anything back to
 * the server.
 */
internal interface UpdateWorkspaceFromServerDelegate {

    /**
     * Unlike the nullable setters, this takes a non-null plan id.
     */
    fun setBillingPlanIdFromServer(workspaceId: String, newBillingPlanId: String)

    /**
     * Sets or clears the enterprise account ID for a workspace in response to a server update.
     *
     * @param workspaceId The ID of the workspace to update
     * @param newEnterpriseAccountId The new enterprise account ID, or null to remove the association
     */
    fun setEnterpriseAccountIdFromServer(workspaceId: String, newEnterpriseAccountId: String?)

    /**
     * Adds new workspace to the local workspaces with data from server.
     *
     * Should only be used when a new workspace is created and it's the first time that client becomes aware
     * of it.
     */
    fun addNewWorkspaceFromServer(createdWorkspace: ApiWorkspaceChangesCreation)
}
