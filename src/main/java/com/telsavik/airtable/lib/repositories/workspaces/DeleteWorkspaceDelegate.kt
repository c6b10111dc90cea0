package com.telsavik.airtable.lib.repositories.workspaces

import com.telsavik.airtable.core.lib.basevalues.WorkspaceId

/**
 * Sealed, so deletion is only reachable through implementations in this module.
 */
sealed interface DeleteWorkspaceDelegate {


    /**
     * Marks a workspace as deleted instead of removing it from the repository.
     */
    fun deleteWorkspace(
        workspaceId: WorkspaceId,
        isFromOwnClient: Boolean,
    )
}
