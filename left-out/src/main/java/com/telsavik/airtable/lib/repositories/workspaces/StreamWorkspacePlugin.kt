package com.telsavik.airtable.lib.repositories.workspaces

import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.model.lib.api.DeletedWorkspace
import com.telsavik.airtable.model.lib.api.Workspace
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

/**
 * Workspace flows are all derived from coreWorkspaceRepository.workspaceById; live workspaces and
 * DeletedWorkspace entries are split by type.
 */
class StreamWorkspacePlugin(private val coreWorkspaceRepository: CoreWorkspaceRepository): StreamWorkspaceDelegate {
    /**
     * Emits nothing while the id is absent or deleted, since mapNotNull drops those maps.
     */
    override fun streamWorkspaceById(workspaceId: WorkspaceId): Flow<Workspace> =
        streamAllWorkspaces()
            .mapNotNull { it[workspaceId] }

    /**
     * Only emits once the entry for this id is a DeletedWorkspace; absent or live entries are
     * filtered out.
     */
    override fun streamDeletedWorkspace(workspaceId: WorkspaceId): Flow<DeletedWorkspace> =
        coreWorkspaceRepository.workspaceById.map { it[workspaceId] }.filterIsInstance<DeletedWorkspace>()

    /**
     * The unchecked cast holds because filterValues keeps only Workspace values.
     */
    override fun streamAllWorkspaces(): Flow<Map<WorkspaceId, Workspace>> =
        coreWorkspaceRepository.workspaceById.map { workspaces ->
            workspaces.filterValues { it is Workspace } as Map<WorkspaceId, Workspace>
        }

}
