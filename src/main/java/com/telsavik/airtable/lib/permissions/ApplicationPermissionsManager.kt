/*
 * Answers application permission questions for the signed-in user by combining the application
 * record, the workspace level from WorkspacePermissionsManager, direct and group collaborator
 * entries, and restricted-license adjustments. The current-user level queries, one-off and
 * streamed, funnel into the private overload that resolves the effective level. Session and user
 * are read from UserSessionRepository on every access rather than held. The move and duplicate
 * checks share a helper that consults the application's workspace restrictions.
 */
package com.telsavik.airtable.lib.permissions

import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.workspaces.WorkspaceRepository
import com.telsavik.airtable.model.lib.SessionUser
import com.telsavik.airtable.model.lib.api.AllWorkspaceRestrictions
import com.telsavik.airtable.model.lib.api.Application
import com.telsavik.airtable.model.lib.api.GroupCollaborator
import com.telsavik.airtable.model.lib.api.MobileSession
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.airtable.usersession.UserSessionRepository

import dagger.Reusable

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

@Reusable
class ApplicationPermissionsManager @Inject constructor(
  private val userSessionRepository: UserSessionRepository,
  private val workspaceRepository: WorkspaceRepository,
  private val applicationRepository: ApplicationRepository,
  private val workspacePermissionsManager: WorkspacePermissionsManager,
  private val restrictedLicenseManager: RestrictedLicenseManager
) : ApplicationPermissionsDelegate {
  private val session: MobileSession
    get() = userSessionRepository.getCurrentUserSession()
  private val currentUser: SessionUser
    get() = session.originatingUserRecord

  /**
   * A null id or an application missing from the repository yields READ; otherwise the level
   * includes the restricted-license adjustment, because the overload's flag defaults to false.
   */
  override fun getApplicationPermissionLevelForCurrentUser(applicationId: String?): PermissionLevel {
    val application = applicationId?.let {
      applicationRepository.getApplication(applicationId)
    }
    return application?.let {
      getApplicationPermissionLevelForCurrentUser(it)
    } ?: PermissionLevel.READ
  }

  override fun streamApplicationPermissionLevelForCurrentUser(
    applicationId: ApplicationId,
    ignoreRestrictedLicense: Boolean
  ): Flow<PermissionLevel> {
    // The license-state value is discarded; it only triggers a recomputation, since the overload
    // reads the license state itself. combine waits for both flows to emit once, and
    // distinctUntilChanged drops repeats of the same level.
    return applicationRepository.streamApplicationById(
      applicationId = applicationId,
    ).combine(
      restrictedLicenseManager.streamCurrentUserRestrictedLicenseStateForApplication(applicationId.value)
    ) { application, _ ->
      getApplicationPermissionLevelForCurrentUser(application, ignoreRestrictedLicense = ignoreRestrictedLicense)
    }.distinctUntilChanged()
  }

  override fun getApplicationPermissionLevelForCollaborator(
    applicationId: String?,
    userOrInviteOrGroupId: String?
  ): PermissionLevel {
    // Missing ids give NONE. An unknown application gives READ, and a known application without
    // this collaborator gives NONE.
    if (applicationId.isNullOrEmpty() || userOrInviteOrGroupId.isNullOrEmpty()) {
      return PermissionLevel.NONE
    }
    val application = applicationRepository.getApplication(
      applicationId.orEmpty()
    )
    return application?.let {
      val collaboratorEntryForApplication = application.collaborators[userOrInviteOrGroupId]

      // This return exits the whole method, so the outer READ fallback applies only when the
      // application is not found.
      return collaboratorEntryForApplication?.permissionLevel ?: PermissionLevel.NONE
    } ?: PermissionLevel.READ
  }

  override fun maxSettableApplicationPermissionLevelByCurrentUser(
    collaboratorId: String?,
    application: Application
  ): PermissionLevel {
    // A null or unknown collaboratorId finds no entry and falls through to NONE.
    val collaboratorEntryForApplication = application.collaborators[collaboratorId]

    if (collaboratorEntryForApplication != null && session.originatingUserRecord.isUserIdPresent()) {
      // Goes through the String overload, so the application is fetched again from the repository
      // by id rather than taken from the argument.
      val permissionLevel = getApplicationPermissionLevelForCurrentUser(application.id)

      return when {
        // Users setting their own entry are capped at their current level; for anyone else a user
        // who can CREATE may grant at most CREATE.
        collaboratorEntryForApplication.id == session.originatingUserRecord.id -> permissionLevel
        permissionLevel.can(PermissionLevel.CREATE) -> PermissionLevel.CREATE
        else -> PermissionLevel.NONE
      }
    }
    return PermissionLevel.NONE
  }

  override fun canMoveApplicationToAnotherWorkspace(applicationId: ApplicationId): Boolean {
    val application = applicationRepository.getApplication(applicationId.value) ?: return false
    val workspacePermissionLevel = workspacePermissionsManager.getWorkspacePermissionLevelForCurrentUser(application.workspaceId.orEmpty())
    // All three checks must pass: not a placeholder, CREATE in the current workspace, and
    // workspace restrictions allowing the move out.
    return (!application.isWorkspaceSharingPlaceholder  // Can only move apps out of workspaces they are not placeholders
        && workspacePermissionLevel.can(PermissionLevel.CREATE)
        && canCloneApplicationToAnotherWorkspace(applicationId))
  }

  override fun canDuplicateApplication(applicationId: ApplicationId): Boolean {
    val application = applicationRepository.getApplication(applicationId.value) ?: return false
    // This is looser than moving: either the restrictions allow taking the app out, or the user
    // can CREATE in the current workspace.
    return (canCloneApplicationToAnotherWorkspace(applicationId)
        || workspacePermissionsManager.getWorkspacePermissionLevelForCurrentUser(application.workspaceId.orEmpty())
      .can(PermissionLevel.CREATE))
  }

  private fun canCloneApplicationToAnotherWorkspace(applicationId: ApplicationId): Boolean {
    val application = applicationRepository.getApplication(applicationId.value) ?: return false
    // With no workspace restrictions on the application the clone is allowed; otherwise the
    // restrictions decide from the user's workspace level.
    application.workspaceRestrictions?.let { workspaceRestrictions ->
      val workspacePermissionLevel = workspacePermissionsManager.getWorkspacePermissionLevelForCurrentUser(application.workspaceId.orEmpty())
      if (!workspaceRestrictions.canUserWithWorkspacePermissionLevelMoveApplicationsOutOfWorkspace(
          workspacePermissionLevel
        )
      ) {
        return false
      }
    }
    return true
  }

  override fun getApplicationWorkspaceRestrictions(applicationId: String?): AllWorkspaceRestrictions? {
    val application = applicationRepository.getApplication(
      applicationId.orEmpty()
    ) ?: return null
    // Placeholders carry their own restrictions; other applications use the restrictions of their
    // workspace, giving null if that workspace is not in the repository.
    return if (application.isWorkspaceSharingPlaceholder) {
      application.workspaceRestrictions
    } else {
      val workspaceId = application.workspaceId
      workspaceRepository.getWorkspace(
        workspaceId.orEmpty()
      )?.workspaceRestrictions
    }
  }

  private fun getApplicationPermissionLevelForCurrentUser(application: Application?, ignoreRestrictedLicense: Boolean = false): PermissionLevel {
    if (application == null) {
      return PermissionLevel.READ
    }
    // A server-provided effective level wins; otherwise the higher of the workspace level and the
    // direct or group collaborator level is used, by PermissionLevel's ordering.
    val applicationEffectivePermissionLevelForCurrentUser =
      application.currentUserEffectivePermissionLevel
      ?: run {
        // The ignore flag is passed on, so the workspace level is also left unadjusted when the
        // caller skips restricted licensing.
        val workspaceLevel = workspacePermissionsManager.getWorkspacePermissionLevelForCurrentUser(application.workspaceId.orEmpty(), ignoreRestrictedLicense = ignoreRestrictedLicense)
        val applicationOnlyLevel = getLegacyApplicationOnlyPermissionLevelForCurrentUser(application)
        maxOf(workspaceLevel, applicationOnlyLevel)
      }

    // Without the ignore flag, the restricted-license manager may lower the level according to the
    // application's license state.
    return if (ignoreRestrictedLicense) {
      applicationEffectivePermissionLevelForCurrentUser
    } else {
      restrictedLicenseManager.getApplicationPermissionLevelWithRestrictedLicense(
        effectivePermissionLevelWithoutRestrictedLicense = applicationEffectivePermissionLevelForCurrentUser,
        applicationId = application.id
      )
    }
  }

  // This is the application-level permission, but only if the user is an application collaborator.  It does
  // *not* factor in permissions inherited from the workspace
  private fun getLegacyApplicationOnlyPermissionLevelForCurrentUser(application: Application): PermissionLevel {
    // Bail out before reading currentUser or its group memberships from an uninitialized session.
    if (!session.isInitialized) return PermissionLevel.NONE
    // Permission of the current user
    val currentUserPermission = application.collaborators[currentUser.id]?.permissionLevel
        ?: PermissionLevel.NONE
    // Permission of any groups to which the current user belongs
    val groupPermission = application.collaborators.values.filter {
      // Every matching group counts, and the highest level among them is used.
      it is GroupCollaborator
          && session.groupIdsThisSessionUserIsMemberOf.contains(it.id)
    }.mapNotNull { it.permissionLevel }.maxOrNull() ?: PermissionLevel.NONE

    // Example: a direct entry at NONE and a member group at CREATE give CREATE.
    return maxOf(currentUserPermission, groupPermission)
  }
}
