/*
 * Builds a live list of workspaces that an application can be moved into, for a bottom sheet. The
 * workspace currently holding the app and the workspaces the user may add apps to are both read
 * from the workspace repository. They are merged into one action row per target plus a "create new
 * workspace" action. Tapping a row passes the source and target ids, the target index and
 * precomputed move checks to the supplied callbacks. Those checks cover restriction changes and
 * which collaborators gain or lose access.
 */
package com.telsavik.airtable.activity.homescreen.services.bottomsheet.selectworkspace

import com.telsavik.airtable.activity.homescreen.bottomsheet.models.CreateNewWorkspaceAction
import com.telsavik.airtable.activity.homescreen.bottomsheet.models.SelectWorkspaceBottomSheetAction
import com.telsavik.airtable.activity.homescreen.bottomsheet.models.SelectWorkspaceBottomSheetActions
import com.telsavik.airtable.activity.homescreen.bottomsheet.selectworkspace.move.MoveWorkspaceBottomSheetActionInteractionCallbacks
import com.telsavik.airtable.activity.homescreen.dialog.HomescreenOverlayState
import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.feat.homescreen.shared.contextactions.moveapptoworkspace.MoveWorkspaceChecks
import com.telsavik.airtable.feat.homescreen.shared.contextactions.moveapptoworkspace.willAnyRestrictionLoosen
import com.telsavik.airtable.feat.homescreen.shared.contextactions.moveapptoworkspace.willAnyRestrictionTighten
import com.telsavik.airtable.lib.permissions.PermissionsManager
import com.telsavik.airtable.lib.repositories.workspaces.WorkspaceRepository
import com.telsavik.airtable.model.lib.api.Collaborator
import com.telsavik.airtable.model.lib.api.GroupCollaborator
import com.telsavik.airtable.model.lib.api.InviteCollaborator
import com.telsavik.airtable.model.lib.api.MobileSession
import com.telsavik.airtable.model.lib.api.UserCollaborator
import com.telsavik.airtable.model.lib.api.Workspace
import com.telsavik.airtable.usersession.UserSessionRepository
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

@Reusable
class StreamMoveWorkspaceBottomSheetActionsUseCase @Inject constructor(
    internal val permissionsManager: PermissionsManager,
    private val workspaceRepository: WorkspaceRepository,
    private val userSessionRepository: UserSessionRepository,
) {
    /**
     * Read from the repository on every access rather than cached, so the collaborator lookups use
     * whichever session is current when the checks are built.
     */
    private val session: MobileSession
        get() = userSessionRepository.getCurrentUserSession()

    /**
     * @param applicationId the application to move from its current workspace to a selected workspace
     * @param callbacks the callbacks to invoke when a workspace is selected
     * @param mutableDialogStateStream : the source of truth for what Dialog is currently visible.
     */
    fun streamMoveWorkspaceActions(
        applicationId: String,
        callbacks: MoveWorkspaceBottomSheetActionInteractionCallbacks,
        mutableDialogStateStream: MutableStateFlow<HomescreenOverlayState>,
        onMoveToNewWorkspaceSelected: () -> Unit,
    ): Flow<SelectWorkspaceBottomSheetActions> {
        // The source is the first workspace whose visible order contains the app. Emissions where
        // no workspace holds it are dropped by mapNotNull, so combine below stays silent until a
        // source is found.
        val fromWorkspace: Flow<Workspace> = workspaceRepository.streamAllWorkspaces()
            .mapNotNull {
                it.values.firstOrNull { workspace ->
                    applicationId in workspace.visibleApplicationOrder
                }
            }

        // Permission ids with no matching workspace in the map are skipped. The source workspace
        // is removed by the containment filter, so it never shows up as a target. The permission
        // list is fetched again on each repository emission.
        val availableWorkspaces: Flow<List<Workspace>> =
            workspaceRepository.streamAllWorkspaces().map { allWorkspacesById ->
                permissionsManager.getWorkspaceIdsActiveUserCanAddApplicationTo()
                    .mapNotNull { workspaceIdActiveUserCanAddApplicationTo ->
                        allWorkspacesById[workspaceIdActiveUserCanAddApplicationTo.assertModelIdType()]
                    }
                    .filter { workspace -> applicationId !in workspace.visibleApplicationOrder }
            }

        // Re-emits a complete new set of actions whenever either stream emits. Each row captures
        // the workspace snapshots from that emission.
        return combine(
            fromWorkspace,
            availableWorkspaces,
        ) { fromWorkspace, availableWorkspaces ->
            return@combine SelectWorkspaceBottomSheetActions(
                selectWorkspaceActions = availableWorkspaces
                    .map { toWorkspace ->
                        createAction(
                            applicationId = applicationId,
                            fromWorkspace = fromWorkspace,
                            toWorkspace = toWorkspace,
                            callbacks = callbacks,
                            mutableDialogStateStream = mutableDialogStateStream,
                        )
                    },
                createNewWorkspaceAction = CreateNewWorkspaceAction(onMoveToNewWorkspaceSelected),
            )
        }
    }

    /**
     * The move checks are computed only inside onAction, so nothing is evaluated until the user
     * taps a row. They then use the captured workspaces and the current session.
     */
    private fun createAction(
        applicationId: String,
        fromWorkspace: Workspace,
        toWorkspace: Workspace,
        callbacks: MoveWorkspaceBottomSheetActionInteractionCallbacks,
        mutableDialogStateStream: MutableStateFlow<HomescreenOverlayState>,
    ): SelectWorkspaceBottomSheetAction {
        return SelectWorkspaceBottomSheetAction(
            workspaceName = toWorkspace.name,
            onAction = {
                callbacks.onWorkspaceSelectedForMove(
                    applicationId = applicationId.assertModelIdType(),
                    // A missing source workspace id falls back to a freshly created one
                    fromWorkspaceId = fromWorkspace.id.let { fromWorkspaceId ->
                        if (fromWorkspaceId.isNullOrEmpty()) {
                            // An absent or empty source id is replaced by a newly created
                            // WorkspaceId instead of failing the id type assertion.
                            AirtableModelId.create(WorkspaceId::class.java)
                        } else {
                            fromWorkspaceId.assertModelIdType<WorkspaceId>()
                        }
                    },
                    toWorkspaceId = toWorkspace.id.assertModelIdType(),
                    targetIndex = toWorkspace.visibleApplicationOrder.size,
                    moveWorkspaceChecks = createMoveWorkspaceChecks(
                        fromWorkspace = fromWorkspace,
                        toWorkspace = toWorkspace,
                    ),
                    mutableDialogStateStream = mutableDialogStateStream,
                )
            },
        )
    }

    private fun createMoveWorkspaceChecks(
        fromWorkspace: Workspace,
        toWorkspace: Workspace,
    ): MoveWorkspaceChecks {
        val willAnyRestrictionTighten = fromWorkspace.willAnyRestrictionTighten(toWorkspace)
        val willAnyRestrictionLoosen = fromWorkspace.willAnyRestrictionLoosen(toWorkspace)
        // Whether the user's own permission level in the target workspace allows moving apps out
        // of it again.
        val canWorkspaceEveryoneMoveAppsOut = toWorkspace.workspaceRestrictions
            .canUserWithWorkspacePermissionLevelMoveApplicationsOutOfWorkspace(
                workspacePermissionLevel = permissionsManager.getWorkspacePermissionLevelForCurrentUser(toWorkspace.id),
            )
        // Each collaborator's id is checked against the keys of the other workspace's collaborator
        // map. For example, source {a, b} and target {b, c} give a and c as losing access, and c
        // as gaining it.
        val fromWorkspaceCollaboratorsNotInWorkspace: Map<String, Collaborator> =
            fromWorkspace.collaborators
                .filter { collaborator -> collaborator.value.id !in toWorkspace.collaborators }
        // This is the mirror image of the previous filter: target collaborators absent from the
        // source are the ones gaining access.
        val toWorkspaceCollaboratorsNotInWorkspace: Map<String, Collaborator> =
            toWorkspace.collaborators
                .filter { collaborator -> collaborator.value.id !in fromWorkspace.collaborators }

        return MoveWorkspaceChecks(
            willAnyRestrictionTighten = willAnyRestrictionTighten,
            willAnyRestrictionLoosen = willAnyRestrictionLoosen,
            canMoveApplicationsOutOfWorkspace = canWorkspaceEveryoneMoveAppsOut,
            collaboratorEmailsLosingAccess = fromWorkspaceCollaboratorsNotInWorkspace.values.toCollaboratorContactInfo(session),
            collaboratorEmailsGainingAccess = toWorkspaceCollaboratorsNotInWorkspace.values.toCollaboratorContactInfo(session),
        )
    }

}

/**
 * Turns collaborators into display strings using lookups in the session. Groups map to their group
 * name. Invites and users both map to the email of the user with the same id. Any collaborator
 * missing from the session, or lacking that field, is dropped, so the result can be shorter than
 * the input.
 */
internal fun Collection<Collaborator>.toCollaboratorContactInfo(session: MobileSession): List<String> {
	return mapNotNull {
		when (it) {
			is GroupCollaborator -> session.groupsById.get(it.id)?.name
			is InviteCollaborator,
			is UserCollaborator -> {
				session.usersById.get(it.id)?.email
			}
		}
	}
}
