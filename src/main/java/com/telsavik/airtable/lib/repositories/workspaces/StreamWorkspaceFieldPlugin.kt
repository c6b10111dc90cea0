/*
 * Derives per-workspace field streams from the repository's shared map of workspaces keyed by id.
 * Each stream looks up one workspace in every map emission, reads one field, and emits only when
 * that field changes. Other workspaces' updates therefore pass silently.
 */
package com.telsavik.airtable.lib.repositories.workspaces

import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.lib.repositories.workspaces.CoreWorkspaceRepositoryImpl.Companion.workspace
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

internal class StreamWorkspaceFieldPlugin(
    private val coreWorkspaceRepository: CoreWorkspaceRepository,
) : StreamWorkspaceFieldDelegate {
    /**
     * While the workspace is absent, filterNotNull drops the emission, so subscribers keep the
     * last known plan flag instead of receiving null.
     */
    override fun streamWorkspaceIsOnCreatorPlan(workspaceId: WorkspaceId) =
        coreWorkspaceRepository.workspaceById
            .map { workspaceMap -> workspaceMap[workspaceId]?.workspace()?.isOnCreatorPlan }
            .filterNotNull()
            .distinctUntilChanged()

    /**
     * The values are copied into a list so distinctUntilChanged compares them element by element
     * in order; an unchanged collaborator set emits nothing.
     */
    override fun streamWorkspaceCollaborators(workspaceId: WorkspaceId) =
        coreWorkspaceRepository.workspaceById
            .map { workspaceMap -> workspaceMap[workspaceId]?.workspace()?.collaborators?.values?.toList() }
            .filterNotNull()
            .distinctUntilChanged()

    // Emits null while the workspace or collaborator is missing.
    override fun streamWorkspacePermissionLevelForCollaborator(workspaceId: WorkspaceId, collaboratorId: String) =
        coreWorkspaceRepository.workspaceById
            .map { workspaceMap -> workspaceMap[workspaceId]?.workspace()?.collaborators?.get(collaboratorId)?.permissionLevel }
            .distinctUntilChanged()
}
