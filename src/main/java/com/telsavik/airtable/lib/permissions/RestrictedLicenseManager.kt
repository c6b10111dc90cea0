/*
 * Decides whether the current user holds a restricted license in the enterprise account that owns
 * a workspace or application, and caps that user's permission level accordingly. Public methods
 * wrap raw String ids in typed ids and map an application to its workspace unless it is a sharing
 * placeholder; they then call the one-shot or streamed state builder. The enterprise account is
 * read from the app blanket, then the application, then the workspace. A license counts as
 * restricted only when the ANDROID_RESTRICTED_LICENSES user flag is on and that account is in the
 * session's restricted set. A restricted user who is the sole collaborator keeps the full level;
 * otherwise the level is capped at COMMENT.
 */
package com.telsavik.airtable.lib.permissions

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.EnterpriseAccountId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.workspaces.WorkspaceRepository
import com.telsavik.airtable.model.lib.api.Application
import com.telsavik.airtable.model.lib.api.GroupCollaborator
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.airtable.model.lib.api.Workspace
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider
import com.telsavik.airtable.model.lib.featureflag.UserFeatureFlag
import com.telsavik.airtable.model.lib.permissions.RestrictedLicense
import com.telsavik.airtable.model.lib.permissions.RestrictedLicenseState
import com.telsavik.airtable.model.lib.permissions.UnrestrictedLicense
import com.telsavik.airtable.usersession.UserSessionRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * Maximum permission level acceptable for users with a restricted license.
 */
@JvmField
val RESTRICTED_LICENSE_MAX_PERMISSION_LEVEL = PermissionLevel.COMMENT

/**
 * Keeps no state of its own: every answer is read fresh from the session, feature flags and the
 * two repositories.
 */
class RestrictedLicenseManager @Inject constructor(
    private val userSessionRepository: UserSessionRepository,
    private val featureFlagDataProvider: FeatureFlagDataProvider,
    private val workspaceRepository: WorkspaceRepository,
    private val applicationRepository: ApplicationRepository,
): RestrictedLicenseDelegate {

    /**
     * The application id is passed on even when the application is missing or a placeholder. The
     * enterprise account can then still come from the blanket or application, and the
     * sole-collaborator check can see the application's collaborators.
     */
    override fun getApplicationPermissionLevelWithRestrictedLicense(
        effectivePermissionLevelWithoutRestrictedLicense: PermissionLevel,
        applicationId: String
    ): PermissionLevel {
        val applicationId = ApplicationId(applicationId)
        val application = applicationRepository.getApplication(applicationId.value)
        val workspaceId = application?.getWorkspaceIdIfNotSharingPlaceholder()
        return getPermissionLevelWthRestrictedLicense(effectivePermissionLevelWithoutRestrictedLicense, workspaceId, applicationId)
    }

    override fun getWorkspacePermissionLevelWithRestrictedLicense(
        effectivePermissionLevelWithoutRestrictedLicense: PermissionLevel,
        workspaceId: String
    ): PermissionLevel {
        val workspaceId = WorkspaceId(workspaceId)
        // No application id is given, so only the workspace supplies the enterprise account and
        // only its collaborators decide the sole-collaborator case.
        return getPermissionLevelWthRestrictedLicense(effectivePermissionLevelWithoutRestrictedLicense, workspaceId)
    }

    override fun getCurrentUserRestrictedLicenseStateForWorkspace(workspaceId: String): RestrictedLicenseState {
        val workspaceId = WorkspaceId(workspaceId)
        return getCurrentUserRestrictedLicenseState(workspaceId, null)
    }

    override fun streamCurrentUserRestrictedLicenseStateForWorkspace(workspaceId: String): Flow<RestrictedLicenseState> {
        val workspaceId = WorkspaceId(workspaceId)
        return streamCurrentUserRestrictedLicenseState(workspaceId)
    }

    override fun getCurrentUserRestrictedLicenseStateForApplication(applicationId: String): RestrictedLicenseState {
        val applicationId = ApplicationId(applicationId)
        val application = applicationRepository.getApplication(applicationId.value)
        return getCurrentUserRestrictedLicenseState(application?.getWorkspaceIdIfNotSharingPlaceholder(), applicationId)
    }

    override fun streamCurrentUserRestrictedLicenseStateForApplication(applicationId: String): Flow<RestrictedLicenseState> {
        val applicationId = ApplicationId(applicationId)
        // The blanket's value is dropped; combining it only makes a blanket change restart the
        // inner stream, which re-reads the enterprise account id. combine waits for both sources
        // to emit once, and flatMapLatest cancels the previous inner stream on each new value.
        return combine(
            applicationRepository.streamApplicationById(applicationId),
            applicationRepository.streamAppBlanketById(applicationId),
        ) { application, _ -> application }.flatMapLatest { application ->
            val workspaceId = application?.getWorkspaceIdIfNotSharingPlaceholder()
            streamCurrentUserRestrictedLicenseState(workspaceId, applicationId)
        }
    }

    /**
     * Example: with the flag on, account A resolved and A in the session's restricted set, the
     * result is RestrictedLicense carrying the sole-collaborator answer. If no account can be
     * resolved, the result is UnrestrictedLicense.
     */
    private fun getCurrentUserRestrictedLicenseState(workspaceId: WorkspaceId?, applicationId: ApplicationId?): RestrictedLicenseState {
        val application = applicationId?.let { applicationRepository.getApplication(it.value) }
        val workspace = workspaceId?.let { workspaceRepository.getWorkspace(it.value) }

        return if (doesCurrentUserHaveRestrictedLicense(
                getEnterpriseAccountId(workspaceId, applicationId),
                userSessionRepository.getCurrentUserSession().enterpriseAccountIdsWhereUserHasRestrictedLicense
            )
        ) {
            RestrictedLicense(isCurrentUserSoleCollaborator(workspace, application))
        } else {
            UnrestrictedLicense
        }
    }

    private fun getPermissionLevelWthRestrictedLicense(
        effectivePermissionLevelWithoutRestrictedLicense: PermissionLevel,
        workspaceId: WorkspaceId?,
        applicationId: ApplicationId? = null
    ): PermissionLevel {
        return when (val currentUserRestrictedLicenseState = getCurrentUserRestrictedLicenseState(workspaceId, applicationId)) {
            is RestrictedLicense -> {
                if (currentUserRestrictedLicenseState.isSoleCollaborator) {
                    effectivePermissionLevelWithoutRestrictedLicense
                } else {
                    // minOf uses PermissionLevel's ordering, so a level ordered above COMMENT is
                    // lowered to COMMENT and one at or below it is kept.
                    minOf(effectivePermissionLevelWithoutRestrictedLicense, RESTRICTED_LICENSE_MAX_PERMISSION_LEVEL)
                }
            }
            else -> effectivePermissionLevelWithoutRestrictedLicense
        }
    }

    private fun streamCurrentUserRestrictedLicenseState(workspaceId: WorkspaceId?, applicationId: ApplicationId? = null): Flow<RestrictedLicenseState>{
        // The enterprise account id is looked up synchronously inside map. It is therefore
        // re-resolved when the restricted-account set changes, not when the workspace alone
        // changes.
        return streamEnterpriseAccountIdsWhereUserHasRestrictedLicense().map { enterpriseAccountIdsWhereUserHasRestrictedLicense ->
            doesCurrentUserHaveRestrictedLicense(
                enterpriseAccountId = getEnterpriseAccountId(workspaceId, applicationId),
                enterpriseAccountIdsWhereUserHasRestrictedLicense = enterpriseAccountIdsWhereUserHasRestrictedLicense
            )
        }.flatMapLatest { userHasRestrictedLicense ->
            if (userHasRestrictedLicense) {
                // A missing id becomes flowOf(null), so combine still gets a value from each side
                // and emits. Collaborator changes on either model then recompute the
                // sole-collaborator flag.
                combine(
                    workspaceId?.let { workspaceRepository.streamWorkspaceById(it) } ?: flowOf(null),
                    applicationId?.let { applicationRepository.streamApplicationById(it) } ?: flowOf(null),
                ) { workspace, application ->
                    RestrictedLicense(isCurrentUserSoleCollaborator(workspace, application))
                }
            } else {
                flowOf(UnrestrictedLicense)
            }
        }
    }

    private fun doesCurrentUserHaveRestrictedLicense(
        enterpriseAccountId: EnterpriseAccountId?,
        enterpriseAccountIdsWhereUserHasRestrictedLicense: Set<EnterpriseAccountId>
    ): Boolean {
        // The feature flag is checked first. With the flag off, or with no resolvable account, the
        // user is never treated as restricted.
        return featureFlagDataProvider.isUserFeatureEnabled(
            UserFeatureFlag.ANDROID_RESTRICTED_LICENSES,
        ) && enterpriseAccountId != null && enterpriseAccountId in enterpriseAccountIdsWhereUserHasRestrictedLicense
    }

    private fun getEnterpriseAccountId(workspaceId: WorkspaceId?, applicationId: ApplicationId?): EnterpriseAccountId? {
        // The first non-null source wins: blanket, then application, then workspace. Example: if
        // only the workspace carries an account id, both application lookups yield null and the
        // workspace's id is used.
        val enterpriseAccountIdRawString =
            applicationId?.let { applicationRepository.getAppBlanket(it) }?.enterpriseAccountId
                ?: applicationId?.let { applicationRepository.getApplication(it.value) }?.enterpriseAccountId
                ?: workspaceId?.let { workspaceRepository.getWorkspace(it.value) }?.enterpriseAccountId

        return enterpriseAccountIdRawString?.let { it.assertModelIdType(EnterpriseAccountId::class.java) }
    }

    private fun streamEnterpriseAccountIdsWhereUserHasRestrictedLicense(): Flow<Set<EnterpriseAccountId>> {
        // distinctUntilChanged keeps unrelated session updates from restarting the downstream
        // flatMapLatest.
        return userSessionRepository.streamCurrentUserSession().map { it.enterpriseAccountIdsWhereUserHasRestrictedLicense }.distinctUntilChanged()
    }

    private fun isCurrentUserSoleCollaborator(workspace: Workspace?, application: Application?): Boolean {
        // Placeholder applications, and applications present only as the parent of a directly
        // shared page bundle, never count as sole-collaborator cases, so a restricted user stays
        // capped there.
        if (application?.isWorkspaceSharingPlaceholder == true || application?.existsOnlyAsParentForDirectlySharedPageBundle() == true) {
            return false
        }

        val currentUserId = userSessionRepository.getCurrentUserSession().originatingUserRecord.id
        // Collaborators of both models are merged and deduplicated with toSet; all() on an empty
        // set is true, so with no collaborators listed the result is true.
        val collaborators = (workspace?.collaborators.orEmpty().values + application?.collaborators.orEmpty().values).toSet()
        return collaborators.all {
            // Example: workspace {current user} plus application {current user, another user}
            // gives false; any GroupCollaborator also gives false.
            it !is GroupCollaborator && it.id == currentUserId
        }
    }

    private fun Application.existsOnlyAsParentForDirectlySharedPageBundle(): Boolean {
        // An application that has a workspace id never qualifies.
        if (workspaceId != null) return false

        val currentUserSessionId = userSessionRepository.getCurrentUserSession().originatingUserRecord.id
        val groupIdsThatCurrentUserIsIn = userSessionRepository.getCurrentUserSession().groupIdsThisSessionUserIsMemberOf
        val collaboratorIds = collaborators.keys

        // True when no collaborator key equals the current user's id or one of their group ids; an
        // empty collaborator map also yields true.
        return collaboratorIds.all {
            it != currentUserSessionId && it !in groupIdsThatCurrentUserIsIn
        }
    }

    /**
     * Returns the application's workspace ID, or null when the application is a workspace sharing placeholder.
     */
    private fun Application.getWorkspaceIdIfNotSharingPlaceholder(): WorkspaceId? {
        return workspaceId?.takeIf { !isWorkspaceSharingPlaceholder }?.let { it.assertModelIdType(WorkspaceId::class.java) }
    }
}
