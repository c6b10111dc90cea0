package com.telsavik.airtable.lib.repositories.workspaces

import com.telsavik.airtable.model.lib.api.Workspace

/**
 * Reads the current value once; it does not observe later changes.
 */
sealed interface GetWorkspaceDelegate {

    /**
     * Single shot workspace fetch from the in-memory cache
     */
    fun getWorkspace(workspaceId: String): Workspace?
}
