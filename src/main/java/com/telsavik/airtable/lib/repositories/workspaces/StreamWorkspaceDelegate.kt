/*
 * Declares observable views of the workspace store: one Workspace, one DeletedWorkspace, or every
 * Workspace by id. The single-item streams carry null when there is none.
 */
package com.telsavik.airtable.lib.repositories.workspaces

import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.model.lib.api.DeletedWorkspace
import com.telsavik.airtable.model.lib.api.Workspace
import kotlinx.coroutines.flow.Flow

sealed interface StreamWorkspaceDelegate {

    fun streamWorkspaceById(workspaceId: WorkspaceId): Flow<Workspace?>

    fun streamDeletedWorkspace(workspaceId: WorkspaceId): Flow<DeletedWorkspace?>

    fun streamAllWorkspaces(): Flow<Map<WorkspaceId, Workspace>>
}
