package com.telsavik.airtable.lib.repositories.workspaces

import com.telsavik.airtable.model.lib.api.Workspace
import com.telsavik.http.models.homescreen.fordisplay.ApiWorkspaceForDisplay

/**
 * The workspace's application ids come from visibleApplicationOrder, so they keep its order.
 */
internal fun ApiWorkspaceForDisplay.toWorkspace(): Workspace {
    return Workspace(
        id = id,
        name = name,
        visibleApplicationOrder = visibleApplicationOrder,
    )
}
