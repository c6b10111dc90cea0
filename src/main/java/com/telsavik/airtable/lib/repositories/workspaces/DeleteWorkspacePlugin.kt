/*
 * Marks a workspace as deleted by swapping its entry for a DeletedWorkspace that keeps the old
 * name and records whether the deletion came from this client.
 */
package com.telsavik.airtable.lib.repositories.workspaces

import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.model.lib.api.DeletedWorkspace

class DeleteWorkspacePlugin(
    private val coreWorkspaceRepository: CoreWorkspaceRepository,
) : DeleteWorkspaceDelegate {

    override fun deleteWorkspace(workspaceId: WorkspaceId, isFromOwnClient: Boolean) {
        // Ids that are missing or not a full Workspace stay untouched.
        coreWorkspaceRepository.updateExistingWorkspace(
            workspaceId = workspaceId,
            updateWorkspace = { workspace ->
                DeletedWorkspace(
                    name = workspace.name,
                    isFromOwnClient = isFromOwnClient,
                )
            }
        )

    }
}
