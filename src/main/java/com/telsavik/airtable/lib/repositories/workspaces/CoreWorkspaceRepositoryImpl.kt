/*
 * Holds the single in-memory map of workspaces by id and transforms entries in place. Every change
 * goes through MutableStateFlow.update, so concurrent writers retry rather than overwrite each
 * other. clearOnSessionReset empties the map.
 */
package com.telsavik.airtable.lib.repositories.workspaces

import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.lib.repositories.BaseCoreRepository
import com.telsavik.airtable.model.lib.api.AbstractWorkspace
import com.telsavik.airtable.model.lib.api.Workspace
import com.telsavik.airtable.usersession.UserSessionRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

@Singleton
class CoreWorkspaceRepositoryImpl @Inject constructor(
    userSessionRepository: UserSessionRepository,
    scope: CoroutineScope,
): BaseCoreRepository(
    scope = scope,
    userSessionRepository = userSessionRepository,
), CoreWorkspaceRepository {

    override val workspaceById = MutableStateFlow<Map<WorkspaceId, AbstractWorkspace>>(mapOf())

    override fun updateExistingWorkspace(
        workspaceId: WorkspaceId,
        updateWorkspace: (Workspace) -> AbstractWorkspace
    ) {
        workspaceById.update { oldMap ->
            val workspace = oldMap[workspaceId]?.workspace()
            // Only entries that cast to Workspace are transformed. For a missing id or any other
            // AbstractWorkspace, the same map instance is returned, so the state flow emits
            // nothing new.
            if (workspace != null) {
                // If workspace could be found, then transform and insert it
                oldMap + (
                    workspaceId to updateWorkspace(workspace)
                )
            } else {
                oldMap
            }
        }
    }

    override fun clearOnSessionReset() {
        // Resets to an empty map, so later lookups return null until workspaces are written again.
        workspaceById.update { mapOf() }
    }

    companion object {
        // Extract fully rehydrated workspace
        fun AbstractWorkspace.workspace(): Workspace? = this as? Workspace
    }
}
