/*
 * Declares the permission queries for applications: the current user's level, as a one-off lookup
 * or as a Flow that can skip restricted-license adjustment, plus workspace restrictions, move and
 * duplicate checks, and the levels a collaborator holds or may be given.
 */
package com.telsavik.airtable.lib.permissions

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.model.lib.api.AllWorkspaceRestrictions
import com.telsavik.airtable.model.lib.api.Application
import com.telsavik.airtable.model.lib.api.PermissionLevel

import kotlinx.coroutines.flow.Flow

interface ApplicationPermissionsDelegate {
  /**
   * Takes a nullable String id rather than ApplicationId, so callers can pass an id that may be
   * absent.
   */
  fun getApplicationPermissionLevelForCurrentUser(applicationId: String?): PermissionLevel
  fun streamApplicationPermissionLevelForCurrentUser(
    applicationId: ApplicationId,
    ignoreRestrictedLicense: Boolean = false
  ): Flow<PermissionLevel>
  fun getApplicationWorkspaceRestrictions(applicationId: String?): AllWorkspaceRestrictions?
  fun canMoveApplicationToAnotherWorkspace(applicationId: ApplicationId): Boolean
  fun canDuplicateApplication(applicationId: ApplicationId): Boolean
  fun maxSettableApplicationPermissionLevelByCurrentUser(
    collaboratorId: String?,
    application: Application
  ): PermissionLevel

  fun getApplicationPermissionLevelForCollaborator(
    applicationId: String?,
    userOrInviteOrGroupId: String?
  ): PermissionLevel
}
