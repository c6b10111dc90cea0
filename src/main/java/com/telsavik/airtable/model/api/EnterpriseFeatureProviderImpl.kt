/*
 * Decides whether an enterprise feature is on by checking the current user session's enabled
 * feature names at three scopes: the user, a workspace, and a shared application. The session is
 * fetched again on every access through a getter. The active-application check reads the workspace
 * and application ids from the session manager before delegating to the general check.
 */
package com.telsavik.airtable.model.api

import com.telsavik.airtable.model.lib.api.MobileSession
import com.telsavik.airtable.model.lib.featureflag.EnterpriseFeature
import com.telsavik.airtable.model.lib.featureflag.EnterpriseFeatureProvider
import com.telsavik.airtable.usersession.MobileSessionManager
import com.telsavik.airtable.usersession.UserSessionRepository
import dagger.Reusable
import javax.inject.Inject

@Reusable
class EnterpriseFeatureProviderImpl @Inject constructor(
    private val userSessionRepository: UserSessionRepository,
    private val manager: MobileSessionManager,
) : EnterpriseFeatureProvider {
    /**
     * A getter rather than a stored value, so a session replaced between calls is always the one
     * consulted.
     */
    private val session
        get(): MobileSession = userSessionRepository.getCurrentUserSession()

    override fun isEnterpriseFeatureEnabled(
        enterpriseFeature: EnterpriseFeature,
        workspaceId: String?,
        applicationId: String?,
    ): Boolean {
        val enabledEnterpriseFeatureNames = session.enabledEnterpriseFeatureNames
        val enterpriseFeatureString = enterpriseFeature.serverValue
        val isEnabledForUser = enabledEnterpriseFeatureNames.enabledForUser.contains(enterpriseFeatureString)

        // A null or unknown workspace id finds no entry, and `== true` turns the resulting null
        // into false.
        val isEnabledForWorkspace = enabledEnterpriseFeatureNames.enabledByWorkspaceId[workspaceId]?.contains(
            enterpriseFeatureString
        ) == true

        val isEnabledForApplication = enabledEnterpriseFeatureNames.enabledBySharedApplicationId[applicationId]?.contains(
            enterpriseFeatureString
        ) == true

        // Any one scope is enough; for example, a feature listed only under workspace w1 is
        // enabled when asked with w1, even though the user list lacks it.
        return isEnabledForUser || isEnabledForWorkspace || isEnabledForApplication
    }

    override fun isEnterpriseFeatureEnabledForActiveApplication(enterpriseFeature: EnterpriseFeature): Boolean {
        // Before the session is initialized the answer is always false. With no active
        // application, both ids passed on become empty strings.
        if (session.isInitialized) {
            val activeWorkspaceId = manager.activeApplication?.workspaceId.orEmpty()
            val activeApplicationId = manager.activeApplication?.id.orEmpty()

            return isEnterpriseFeatureEnabled(
                enterpriseFeature = enterpriseFeature,
                workspaceId = activeWorkspaceId,
                applicationId = activeApplicationId,
            )
        }
        return false
    }
}
