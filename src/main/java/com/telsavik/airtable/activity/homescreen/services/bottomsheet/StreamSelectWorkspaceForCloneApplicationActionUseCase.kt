/*
 * Turns the workspace repository's stream into picker actions for cloning an application, building
 * a new action set on every emission so the list follows workspace changes. Each action's lambda
 * captures the application id and copy flag, then forwards them to the caller's callbacks when
 * tapped. The sheet therefore keeps no state of its own, and the caller decides what a selection
 * or a "create new workspace" tap does.
 */
package com.telsavik.airtable.activity.homescreen.services.bottomsheet

import com.telsavik.airtable.activity.homescreen.bottomsheet.models.CreateNewWorkspaceAction
import com.telsavik.airtable.activity.homescreen.bottomsheet.models.SelectWorkspaceBottomSheetAction
import com.telsavik.airtable.activity.homescreen.bottomsheet.models.SelectWorkspaceBottomSheetActions
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.lib.permissions.PermissionsManager
import com.telsavik.airtable.lib.repositories.workspaces.WorkspaceRepository
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Reusable
class StreamSelectWorkspaceForCloneApplicationActionUseCase @Inject constructor(
    val permissionsManager: PermissionsManager,
    private val workspaceRepository: WorkspaceRepository,
) {
    /**
     * This returns a cold flow, so nothing is read from the repository or permissions until it is
     * collected.
     */
    operator fun invoke(
        applicationId: ApplicationId,
        copyAllRecords: Boolean,
        onWorkspaceSelected: (workspaceId: WorkspaceId, applicationId: ApplicationId, copyAllRecords: Boolean) -> Unit,
        onCreateNewWorkspaceSelected: (applicationId: ApplicationId, copyAllRecords: Boolean) -> Unit,
    ): Flow<SelectWorkspaceBottomSheetActions> {
        // Permissions are read again inside map on each workspace emission, but a change in
        // permissions alone does not cause a new emission.
        return workspaceRepository.streamAllWorkspaces()
            .map { streamAllWorkspace ->
                SelectWorkspaceBottomSheetActions(
                    createNewWorkspaceAction = CreateNewWorkspaceAction(
                        onAction = {
                            onCreateNewWorkspaceSelected(
                                applicationId,
                                copyAllRecords
                            )
                        }
                    ),
                    // Only workspaces that are both writable by the user and currently loaded are offered.
                    selectWorkspaceActions = permissionsManager.getWorkspaceIdsActiveUserCanAddApplicationTo()
                        .mapNotNull { workspaceId ->
                            val workspaceName = streamAllWorkspace[workspaceId.assertModelIdType<WorkspaceId>()]?.name
                            // Ids missing from the workspace map are dropped by mapNotNull. For
                            // example, if permissions list A and B but only A is loaded, one
                            // action results.
                            if (workspaceName != null) {
                                // Actions follow the order of the permission id list, not the map.
                                // The id is converted again at click time inside the lambda.
                                SelectWorkspaceBottomSheetAction(
                                    workspaceName = workspaceName,
                                    onAction = {
                                        onWorkspaceSelected(
                                            workspaceId.assertModelIdType<WorkspaceId>(),
                                            applicationId,
                                            copyAllRecords
                                        )
                                    }
                                )
                            } else null
                        },
                )
            }
    }
}
