package com.telsavik.airtable.lib.repositories.workspaces

/**
 * Changes a workspace in response to user action, which may also reach the server.
 */
internal interface UpdateWorkspaceFromUserDelegate {

    /**
     * Updates workspace name in response to user action.
     *
     * @param workspaceId The id of the workspace to update.
     * @param oldName The workspace's current name.
     * @param newName The name to apply to the workspace.
     */
    fun updateWorkspaceNameFromUser(workspaceId: String, oldName: String, newName: String)
}
