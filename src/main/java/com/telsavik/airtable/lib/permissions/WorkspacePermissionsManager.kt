/*
 * Computes the current user's permission level on a workspace as the higher of their direct
 * collaborator level and the levels of group collaborators they belong to. Unless the caller opts
 * out, that level is then passed through the restricted license manager. The id-based entry points
 * resolve the workspace through the repository, answer READ when it is not found, and otherwise
 * hand off to one private computation. The stream variant reruns that computation whenever the
 * workspace or the restricted license state emits. The session is read from the session repository
 * on each access.
 */
package com.telsavik.airtable.lib.permissions

import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.lib.repositories.workspaces.WorkspaceRepository
import com.telsavik.airtable.model.lib.api.GroupCollaborator
import com.telsavik.airtable.model.lib.api.MobileSession
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.airtable.model.lib.api.Workspace
import com.telsavik.airtable.usersession.UserSessionRepository
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Workspace permission manager implementation.
 *
 * Implements [WorkspacePermissionsDelegate] to provide workspace permission information to
 * Android clients using data from the [workspaceRepository]. The resulting permission
 * level for the current user is the maximum of the following:
 * 1. Any levels applied to the current user
 * 2. Any levels on groups the current user is a member of
 */
@Reusable
class WorkspacePermissionsManager
  @Inject
  constructor(
    private val workspaceRepository: WorkspaceRepository,
    private val userSessionRepository: UserSessionRepository,
    private val restrictedLicenseManager: RestrictedLicenseManager,
  ) : WorkspacePermissionsDelegate {

    // A getter, not a stored value, so each use reads whatever session is current at that moment.
    private val session: MobileSession get() = userSessionRepository.getCurrentUserSession()

    // Keeps the user's visible workspace order and drops any workspace whose computed level does
    // not reach CREATE. Each id costs one repository lookup.
    override fun getWorkspaceIdsActiveUserCanAddApplicationTo(): List<String> {
      return session.originatingUserRecord.visibleWorkspaceOrder
        .filter { getWorkspacePermissionLevelForCurrentUser(it).can(PermissionLevel.CREATE) }
    }

    override fun getWorkspacePermissionLevelForCurrentUser(
      workspaceId: String,
      ignoreRestrictedLicense: Boolean,
    ): PermissionLevel {
      // Both cases return NONE before any repository lookup is made.
      if (workspaceId.isEmpty() || workspaceId == "wspSHARED00000000") return PermissionLevel.NONE

      // A workspace absent from the repository yields READ, not NONE; only an empty or the
      // fixed shared id yields NONE.
      val workspace = workspaceRepository.getWorkspace(workspaceId) ?: return PermissionLevel.READ

      return getWorkspacePermissionLevelForCurrentUser(workspace, ignoreRestrictedLicense)
    }

    override fun streamWorkspacePermissionLevelForCurrentUser(
      workspaceId: String,
      ignoreRestrictedLicense: Boolean,
    ): Flow<PermissionLevel> {
      // The license value is ignored and only triggers a recompute, because the private method
      // asks the manager again. Nothing is emitted until both flows have emitted. This path
      // returns READ for a missing workspace but does not apply the empty or shared-id shortcut.
      // distinctUntilChanged drops updates that leave the level the same.
      return workspaceRepository
        .streamWorkspaceById(WorkspaceId(workspaceId))
        .combine(
          restrictedLicenseManager.streamCurrentUserRestrictedLicenseStateForWorkspace(workspaceId),
        ) { workspace, _ ->
          workspace?.let { getWorkspacePermissionLevelForCurrentUser(it, ignoreRestrictedLicense) } ?: PermissionLevel.READ
        }
        .distinctUntilChanged()
    }

    override fun getWorkspacePermissionLevelForCollaborator(
      workspaceId: String,
      userOrInviteOrGroupId: String,
    ): PermissionLevel {
      if (workspaceId.isEmpty()) {
        return PermissionLevel.NONE
      }

      val workspace = workspaceRepository.getWorkspace(workspaceId) ?: return PermissionLevel.READ

      // Looks only at this collaborator's own entry, with no group merging and no restricted
      // license step. An unknown collaborator gives NONE, while an unknown workspace gives READ.
      return workspace.collaborators[userOrInviteOrGroupId]?.permissionLevel ?: PermissionLevel.NONE
    }

    override fun maxSettableWorkspacePermissionLevelByCurrentUser(collaboratorId: String, workspace: Workspace): PermissionLevel {
      if (!session.isInitialized) return PermissionLevel.NONE

      val collaborator =
        workspace.collaborators[collaboratorId]
          ?: return PermissionLevel.NONE
      val workspacePermissionLevelOfOriginatingUser =
        getWorkspacePermissionLevelForCurrentUser(workspace.id)

      // When editing yourself, you are capped at your own level. If you are an owner and
      // countOwners() is 1 or less, you get NONE, so the last owner's level cannot be changed.
      return if (collaborator.id == session.originatingUserRecord.id) {
        val ownersCount = workspace.countOwners()
        if (workspacePermissionLevelOfOriginatingUser.can(PermissionLevel.OWNER)
          && ownersCount <= 1) PermissionLevel.NONE
        else workspacePermissionLevelOfOriginatingUser
      } else {
        // When editing others, owners may grant up to OWNER and creators up to CREATE, except on
        // an existing owner. Everyone else gets NONE.
        if (workspacePermissionLevelOfOriginatingUser.can(PermissionLevel.OWNER)) PermissionLevel.OWNER
        else if (workspacePermissionLevelOfOriginatingUser.can(PermissionLevel.CREATE)) {
          // Creators cannot change the level of an owner
          if (collaborator.permissionLevel == PermissionLevel.OWNER) PermissionLevel.NONE
          else PermissionLevel.CREATE
        } else {
          PermissionLevel.NONE
        }
      }
    }

    private fun getWorkspacePermissionLevelForCurrentUser(
      workspace: Workspace,
      ignoreRestrictedLicense: Boolean,
    ): PermissionLevel {
      val userCollaborator = workspace.collaborators[session.originatingUserRecord.id]
      val directPermissionLevel = userCollaborator?.permissionLevel ?: PermissionLevel.NONE

      // A group id counts only when its entry is a GroupCollaborator; other entry types are
      // filtered out.
      val groupCollaborators = session.groupIdsThisSessionUserIsMemberOf
        .mapNotNull { groupId -> workspace.collaborators[groupId] }
        .filterIsInstance<GroupCollaborator>()
      // No matching groups gives NONE.
      val groupCollaboratorsPermissionLevel = groupCollaborators.maxOfOrNull { it.permissionLevel } ?: PermissionLevel.NONE

      // Depends on PermissionLevel's ordering. For example, direct READ and a group with CREATE
      // give CREATE.
      val permissionLevel = maxOf(directPermissionLevel, groupCollaboratorsPermissionLevel)

      return if (ignoreRestrictedLicense) {
        permissionLevel
      } else {
        restrictedLicenseManager.getWorkspacePermissionLevelWithRestrictedLicense(
          permissionLevel,
          workspace.id,
        )
      }
    }
  }
