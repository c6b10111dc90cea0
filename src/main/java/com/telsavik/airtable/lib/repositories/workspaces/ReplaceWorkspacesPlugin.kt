/*
 * Merges a map of full workspaces into the shared store in one update.
 */
package com.telsavik.airtable.lib.repositories.workspaces

import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.model.lib.api.Workspace
import kotlinx.coroutines.flow.update

class ReplaceWorkspacesPlugin(
    private val coreWorkspaceRepository: CoreWorkspaceRepository,
) : ReplaceWorkspacesDelegate {

    override fun addOrUpdateWorkspaces(workspaces: Map<WorkspaceId, Workspace>) {
        // Incoming entries win on matching ids. Ids missing from the argument stay as they were,
        // so an empty map changes nothing.
        coreWorkspaceRepository.workspaceById.update {
            // compute union of workspaces
            it + workspaces
        }
    }
}
