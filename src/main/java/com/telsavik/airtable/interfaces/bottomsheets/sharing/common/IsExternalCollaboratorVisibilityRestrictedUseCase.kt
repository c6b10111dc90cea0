/*
 * Reports whether the session user is an external collaborator in an application where redaction
 * of external collaborators is turned on. It returns true only when some locally stored page
 * bundle of the application has redaction enabled and the application's blanket marks the session
 * user as external. The bundle check runs first, so the session and application repositories are
 * read only when redaction is on somewhere. Both checks are synchronous reads, and missing data at
 * any step gives false.
 */
package com.telsavik.airtable.interfaces.bottomsheets.sharing.common

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.pagebundles.LocalPageBundleRepository
import com.telsavik.airtable.usersession.UserSessionRepository
import dagger.Reusable
import jakarta.inject.Inject

/**
 * Determine if the current user is an External Collaborator in an application where
 * external collaborator redaction is enabled for any page bundle.
 */
@Reusable
class IsExternalCollaboratorVisibilityRestrictedUseCase @Inject constructor(
    private val pageBundleRepository: LocalPageBundleRepository,
    private val applicationRepository: ApplicationRepository,
    private val userSessionRepository: UserSessionRepository,
) {
    operator fun invoke(applicationId: ApplicationId): Boolean {
        if (!isExternalCollaboratorRedactionEnabledForAnyPageBundle(applicationId)) {
            return false
        }
        if (!isSessionUserExternalCollaborator(applicationId)) {
            return false
        }
        return true
    }

    private fun isExternalCollaboratorRedactionEnabledForAnyPageBundle(applicationId: ApplicationId): Boolean {
        val pageBundles = pageBundleRepository.getPageBundlesByApplicationId(applicationId)
        // The flag is compared with true, so a null flag counts as off.
        return pageBundles.any { pageBundle ->
            pageBundle.data.isExternalCollaboratorRedactionEnabled == true
        }
    }

    private fun isSessionUserExternalCollaborator(applicationId: ApplicationId): Boolean {
        // The id comes from the session's originating user record.
        val sessionUserId = userSessionRepository.getCurrentUserSession().originatingUserRecord.id
        // A missing blanket, collaborator entry or isExternal value all resolve to false.
        return applicationRepository.getAppBlanket(applicationId)
            ?.collaboratorInfoById
            ?.get(sessionUserId)
            ?.isExternal == true
    }
}
