/*
 * Declares a bulk write of full Workspace models into the workspace store.
 */
package com.telsavik.airtable.lib.repositories.workspaces

import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.model.lib.api.Workspace

sealed interface ReplaceWorkspacesDelegate {

    fun addOrUpdateWorkspaces(workspaces: Map<WorkspaceId, Workspace>)
}
