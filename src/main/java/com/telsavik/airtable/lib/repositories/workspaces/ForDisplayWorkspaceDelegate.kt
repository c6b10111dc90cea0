/*
 * Declares how display-only API workspace models enter the core repository, and converts one such
 * model into a Workspace.
 */
package com.telsavik.airtable.lib.repositories.workspaces

import com.telsavik.airtable.model.lib.api.Workspace
import com.telsavik.http.models.homescreen.fordisplay.ApiWorkspaceForDisplay

sealed interface ForDisplayWorkspaceDelegate {

    /**
     * Upserts workspaces for display into the core repository
     */
    fun addOrApplyForDisplayModels(forDisplayModels: Collection<ApiWorkspaceForDisplay>)
}

/**
 * Only id, name and visibleApplicationOrder come from the API model.
 */
internal fun ApiWorkspaceForDisplay.toWorkspace(): Workspace {
    return Workspace(
        id = id,
        name = name,
        visibleApplicationOrder = visibleApplicationOrder,
    )
}
