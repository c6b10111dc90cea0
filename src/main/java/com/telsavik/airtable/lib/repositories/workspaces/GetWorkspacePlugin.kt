/*
 * Looks up one workspace by its raw string id in the current snapshot of the shared map, without
 * suspending or subscribing.
 */
package com.telsavik.airtable.lib.repositories.workspaces

import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.lib.repositories.workspaces.CoreWorkspaceRepositoryImpl.Companion.workspace
import com.telsavik.airtable.model.lib.api.Workspace

class GetWorkspacePlugin(
    private val coreWorkspaceRepository: CoreWorkspaceRepository,
) : GetWorkspaceDelegate {

    override fun getWorkspace(workspaceId: String): Workspace? {
        // Null both when the id is absent and when the stored entry is not a full Workspace.
        return coreWorkspaceRepository
            .workspaceById.value[WorkspaceId(workspaceId)]
            ?.workspace()
    }
}
