/*
 * Turns an application id into a stream of the enterprise account id that owns it. Each
 * application emission is mapped: the application's workspace id is resolved to a workspace, and
 * the application derives the enterprise account id from that workspace. The result becomes null
 * unless membership is waived or the current session lists that account.
 */
package com.telsavik.airtable.usecases

import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.EnterpriseAccountId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.workspaces.WorkspaceRepository
import com.telsavik.airtable.usersession.UserSessionRepository
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Reusable
class StreamEnterpriseAccountIdUseCase @Inject constructor(
    private val workspaceRepository: WorkspaceRepository,
    private val userSessionRepository: UserSessionRepository,
    private val applicationRepository: ApplicationRepository,
) {

    /**
     * Emits null when the application is missing, when no enterprise account id is derived, or
     * when membership is required and the current user is not a member.
     */
    operator fun invoke(
        applicationId: ApplicationId,
        currentUserMustBeMember: Boolean = true
    ): Flow<EnterpriseAccountId?> {
        return applicationRepository
            .streamApplicationById(applicationId)
            .map { application ->
                val workspaceId = application?.workspaceId
                // An application without a workspace id is looked up with an empty workspace id
                val workspaceModelId = if (workspaceId.isNullOrEmpty()) {
                    AirtableModelId.create(WorkspaceId::class.java)
                } else {
                    // A non-empty id is converted to a typed WorkspaceId, whose value is then
                    // passed to getWorkspace.
                    workspaceId.assertModelIdType(WorkspaceId::class.java)
                }
                application?.getEnterpriseAccountId(
                    workspaceRepository.getWorkspace(workspaceModelId.value)
                )?.takeIf {
                    // The session is read inside the map, so a session change alone emits nothing.
                    // Membership is re-checked only when the application stream emits again.
                    val currentUserSession = userSessionRepository.getCurrentUserSession()
                    // Example: with currentUserMustBeMember false, any id passes. With true, id X
                    // passes only if X.value is in enterpriseAccountIdsUserIsMemberOf.
                    !currentUserMustBeMember || it.value in currentUserSession.enterpriseAccountIdsUserIsMemberOf
                }
            }
    }
}
