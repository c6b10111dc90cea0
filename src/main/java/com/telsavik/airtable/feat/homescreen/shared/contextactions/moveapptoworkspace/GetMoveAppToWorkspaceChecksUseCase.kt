/*
 * Builds the data for a move-app confirmation. It loads both workspaces, compares their
 * restrictions and asks the permissions manager whether apps can be moved. It then compares the
 * two collaborator maps by key in each direction. The collaborators found on each side are turned
 * into display strings through the current user session, and any the session cannot resolve are
 * left out.
 */
package com.telsavik.airtable.feat.homescreen.shared.contextactions.moveapptoworkspace

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.lib.permissions.PermissionsManager
import com.telsavik.airtable.lib.repositories.workspaces.WorkspaceRepository
import com.telsavik.airtable.model.lib.api.Collaborator
import com.telsavik.airtable.model.lib.api.GroupCollaborator
import com.telsavik.airtable.model.lib.api.InviteCollaborator
import com.telsavik.airtable.model.lib.api.UserCollaborator
import com.telsavik.airtable.model.lib.api.Workspace
import com.telsavik.airtable.usersession.UserSessionRepository

import dagger.Reusable

import javax.inject.Inject

/**
 * Computes which checks to do and which risks should be surfaced to the user when moving an app
 * from the origin workspace to the target workspace.
 */
@Reusable
class GetMoveAppToWorkspaceChecksUseCase @Inject constructor(
  private val workspaceRepository: WorkspaceRepository,
  private val permissionsManager: PermissionsManager,
  private val userSessionRepository: UserSessionRepository,
  private val exceptionLogger: ExceptionLogger
) {

  /**
   * Returns the checks for the move, or null if either workspace could not be loaded.
   */
  operator fun invoke(
    originWorkspaceId: WorkspaceId,
    targetWorkspaceId: WorkspaceId
  ): MoveWorkspaceChecks? {
    val originWorkspace = workspaceRepository.getWorkspace(originWorkspaceId.stringValue)
    val targetWorkspace = workspaceRepository.getWorkspace(targetWorkspaceId.stringValue)
    // Both lookups run before either result is checked. One missing workspace is enough to log a
    // warning and return null, so callers must handle null as "no checks available".
    return if (originWorkspace == null || targetWorkspace == null) {
      // default if we can't get the required data
      exceptionLogger.reportWarning("Could not load workspace for move checks")
      null
    } else {
      createMoveWorkspaceChecks(originWorkspace, targetWorkspace)
    }
  }

  private fun createMoveWorkspaceChecks(
    originWorkspace: Workspace,
    targetWorkspace: Workspace
  ): MoveWorkspaceChecks {
    // Tightening and loosening are asked separately, each of the origin workspace against the
    // target, and both answers go straight into the result.
    val willTighten = originWorkspace.willAnyRestrictionTighten(targetWorkspace)
    val willLoosen = originWorkspace.willAnyRestrictionLoosen(targetWorkspace)
    // Inside the with block, the restrictions checked are the target workspace's, and the
    // permission level passed in is the current user's level in that same target workspace.
    val canMoveOut = with(targetWorkspace.workspaceRestrictions) {
      val currentWsAdminPermissionLevel = permissionsManager.getWorkspacePermissionLevelForCurrentUser(
        workspaceId = targetWorkspace.id
      )
      canUserWithWorkspacePermissionLevelMoveApplicationsOutOfWorkspace(currentWsAdminPermissionLevel)
    }
    // The check is by key, because `in` on a map tests keys. For example, origin keys {a, b} and
    // target keys {b, c} give {a} losing access and {c} gaining access.
    val userIdsLosingAccess = originWorkspace.collaborators.filterValues {
      it.id !in targetWorkspace.collaborators
    }
    val userIdsGainingAccess = targetWorkspace.collaborators.filterValues {
      it.id !in originWorkspace.collaborators
    }
    return MoveWorkspaceChecks(
      willAnyRestrictionTighten = willTighten,
      willAnyRestrictionLoosen = willLoosen,
      canMoveApplicationsOutOfWorkspace = canMoveOut,
      collaboratorEmailsLosingAccess = userIdsLosingAccess.values.toCollaboratorContactInfo(),
      collaboratorEmailsGainingAccess = userIdsGainingAccess.values.toCollaboratorContactInfo()
    )
  }

  /**
   * Groups resolve to their group name, while users and invites resolve to their email, both
   * through the current session's lookup maps. Ids the session does not know are dropped by
   * mapNotNull, so the list can be shorter than the input collection.
   */
  private fun Collection<Collaborator>.toCollaboratorContactInfo(): List<String> {
    val currentSession = userSessionRepository.getCurrentUserSession()
    return mapNotNull {
      when (it) {
        is GroupCollaborator -> {
          currentSession.groupsById[it.id]?.name
        }
        is InviteCollaborator, is UserCollaborator -> {
          currentSession.usersById[it.id]?.email
        }
      }
    }
  }

}
