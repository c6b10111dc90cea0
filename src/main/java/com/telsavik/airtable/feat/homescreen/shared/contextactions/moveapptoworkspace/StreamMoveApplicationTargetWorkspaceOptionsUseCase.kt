/*
 * Maps each emission of all workspaces to the state of the move sheet. The first workspace whose
 * visible application order contains the id becomes the origin. The workspace ids the permissions
 * manager allows, looked up in the same map, become the options. Every repository update produces
 * a new state, so the origin and the options follow changes to workspaces and permissions.
 */
package com.telsavik.airtable.feat.homescreen.shared.contextactions.moveapptoworkspace

import com.telsavik.airtable.android.core.lib.utils.prepend
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.feat.homescreen.shared.composables.TargetWorkspace
import com.telsavik.airtable.lib.permissions.PermissionsManager
import com.telsavik.airtable.lib.repositories.workspaces.WorkspaceRepository
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Streams the workspace picker for moving an application: the workspace that lists the
 * application is the origin, and the options are the new-workspace choice followed by the other
 * workspaces the user may add bases to. Emits null while no workspace lists the application.
 */
@Reusable
class StreamMoveApplicationTargetWorkspaceOptionsUseCase @Inject constructor(
    private val workspaceRepository: WorkspaceRepository,
    private val permissionsManager: PermissionsManager,
) {
    /**
     * A null from the map makes the flow emit null for that update; a later update that finds the
     * application emits a state again. If several workspaces list the id, the origin is the first
     * in the map's iteration order.
     */
    operator fun invoke(appId: String): Flow<MoveAppToWorkspaceBottomSheetViewState?> =
        workspaceRepository.streamAllWorkspaces().map { workspaces ->
            val originWorkspace = workspaces.values.firstOrNull { appId in it.visibleApplicationOrder }
                ?: return@map null
            // Permitted ids missing from the map are dropped by mapNotNull. Workspaces that
            // already list the application, including the origin, are filtered out. The options
            // keep the permissions manager's order, with NewWorkspace at index 0. Example:
            // permitted [w1, w2, w3], where w1 is the origin and w3 is unknown, gives
            // [NewWorkspace, w2].
            val targetWorkspaceOptions = permissionsManager.getWorkspaceIdsActiveUserCanAddApplicationTo()
                .mapNotNull { workspaces[it.assertModelIdType(WorkspaceId::class.java)] }
                .filter { appId !in it.visibleApplicationOrder }
                .map { TargetWorkspace.ExistingWorkspace(it.id.assertModelIdType(WorkspaceId::class.java), it.name) }
                .prepend(TargetWorkspace.NewWorkspace)
            // The raw id strings are passed through assertModelIdType to get the typed
            // ApplicationId and WorkspaceId the state needs.
            MoveAppToWorkspaceBottomSheetViewState.SelectWorkspace(
                applicationId = appId.assertModelIdType(ApplicationId::class.java),
                originWorkspaceId = originWorkspace.id.assertModelIdType(WorkspaceId::class.java),
                targetWorkspaceOptions = targetWorkspaceOptions,
            )
        }
}
