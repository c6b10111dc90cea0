/*
 * Declares the shared workspace store that the workspace plugins read and write: a state map of
 * workspaces by id, plus an in-place transform for existing entries.
 */
package com.telsavik.airtable.lib.repositories.workspaces

import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.model.lib.api.AbstractWorkspace
import com.telsavik.airtable.model.lib.api.Workspace
import kotlinx.coroutines.flow.MutableStateFlow

sealed interface CoreWorkspaceRepository {

    val workspaceById: MutableStateFlow<Map<WorkspaceId, AbstractWorkspace>>

    fun updateExistingWorkspace(
        workspaceId: WorkspaceId,
        updateWorkspace: (Workspace) -> AbstractWorkspace,
    )
}
