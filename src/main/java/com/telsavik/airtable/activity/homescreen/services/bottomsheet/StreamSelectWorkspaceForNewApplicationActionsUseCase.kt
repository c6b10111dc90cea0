/*
 * Builds a stream of bottom-sheet actions for choosing the workspace where a new application is
 * created. Each emission of the repository's workspaces-by-id map becomes one action per workspace
 * the active user may add applications to, plus a create-new-workspace action. Selections reach
 * the caller only through the two callbacks passed to invoke.
 */
package com.telsavik.airtable.activity.homescreen.services.bottomsheet

import com.telsavik.airtable.activity.homescreen.bottomsheet.models.CreateNewWorkspaceAction
import com.telsavik.airtable.activity.homescreen.bottomsheet.models.SelectWorkspaceBottomSheetAction
import com.telsavik.airtable.activity.homescreen.bottomsheet.models.SelectWorkspaceBottomSheetActions
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.lib.permissions.PermissionsManager
import com.telsavik.airtable.lib.repositories.workspaces.WorkspaceRepository
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Reusable
class StreamSelectWorkspaceForNewApplicationActionsUseCase @Inject constructor(
    private val permissionsManager: PermissionsManager,
    private val workspaceRepository: WorkspaceRepository,
){
    operator fun invoke(
        onWorkspaceSelected: (WorkspaceId) -> Unit,
        onCreateNewWorkspaceSelected: () -> Unit,
    ): Flow<SelectWorkspaceBottomSheetActions> {
        // The permission list is queried again inside map on each repository emission, so each
        // emitted action list is rebuilt from that moment's permissions and loaded workspaces.
        return workspaceRepository.streamAllWorkspaces().map { workspacesById ->
            // Workspaces the user may add to but that aren't loaded are skipped
            val workspaceActions = permissionsManager.getWorkspaceIdsActiveUserCanAddApplicationTo().mapNotNull { workspaceId ->
                val workspace = workspacesById[workspaceId.assertModelIdType()]
                    ?: return@mapNotNull null

                // Action order follows the permission list's order, not the map's order.
                SelectWorkspaceBottomSheetAction(
                    workspaceName = workspace.name,
                    onAction = {
                        onWorkspaceSelected(workspaceId.assertModelIdType())
                    },
                )
            }

            // The create action is always present, even when no workspace action survives the
            // filtering.
            SelectWorkspaceBottomSheetActions(
                selectWorkspaceActions = workspaceActions,
                createNewWorkspaceAction = CreateNewWorkspaceAction(
                    onAction = { onCreateNewWorkspaceSelected() },
                ),
            )
        }
    }
}
