/*
 * Loads the collaborators of a workspace or an application over HTTP and turns them into
 * share-dialog list items, with user rows first and group rows after them. Each invoke overload
 * fetches the collaborator response, reads the current user's restricted-license state for the
 * same id and passes both to buildViewItems. buildViewItems maps users and groups separately,
 * using one restriction map keyed by id string. Restriction markers are set only while the
 * ANDROID_RESTRICTED_LICENSES user feature flag is enabled. An HTTP failure is published and
 * yields an empty list.
 */
package com.telsavik.airtable.activity.collab

import com.telsavik.airtable.component.view.CollaboratorListItemView
import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.UserId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.lib.permissions.RestrictedLicenseManager
import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher
import com.telsavik.airtable.model.adapter.modeladapters.toAppModel
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider
import com.telsavik.airtable.model.lib.featureflag.UserFeatureFlag
import com.telsavik.airtable.model.lib.permissions.RestrictedLicense
import com.telsavik.airtable.model.lib.permissions.RestrictedLicenseState
import com.telsavik.airtable.usersession.UserSessionRepository
import com.telsavik.http.lib.client.AirtableHttpClient
import com.telsavik.http.lib.client.AirtableHttpException
import com.telsavik.http.models.sharing.ApiCollaboratorInfo
import com.telsavik.http.models.sharing.ApiGroupCollaboratorInfo
import com.telsavik.http.models.sharing.ApiRestrictedLicenseCollaborator
import com.telsavik.http.models.sharing.ApiRestrictedLicenseCollaborator.ApiRestrictedLicenseGroupCollaborator

import javax.inject.Inject

/**
 * The class holds only injected dependencies and no mutable state, so each call builds its result
 * from fresh server and session data.
 */
class LoadCollaboratorsForShareDialogUseCase @Inject constructor(
    private val httpClient: AirtableHttpClient,
    private val httpErrorPublisher: GenericHttpErrorPublisher,
    private val featureFlagDataProvider: FeatureFlagDataProvider,
    private val restrictedLicenseManager: RestrictedLicenseManager,
    private val userSessionRepository: UserSessionRepository,
) {

    /**
     * An AirtableHttpException from the load is handed to the error publisher and swallowed, so
     * the caller gets an empty list and cannot tell a failed load from a workspace with no
     * collaborators.
     */
    suspend operator fun invoke(workspaceId: WorkspaceId): List<CollaboratorListItemView.Item> {
        val response = try {
            httpClient.loadWorkspaceCollaboratorsForShareDialog(
                workspaceId = workspaceId,
            )
        } catch (e: AirtableHttpException) {
            httpErrorPublisher.publishHttpError(e)
            return emptyList()
        }

        // The license state is read only after a successful load, and it affects only the current
        // user's own row.
        val currentUserRestrictedLicenseStateForWorkspace = restrictedLicenseManager
            .getCurrentUserRestrictedLicenseStateForWorkspace(workspaceId.stringValue)

        return buildViewItems(
            userCollaborators = response.collaborators,
            groupCollaborators = response.groupCollaborators,
            restrictedLicenseInfo = response.collaboratorEnterpriseLicenseRestrictionInfo,
            currentUserRestrictedLicenseState = currentUserRestrictedLicenseStateForWorkspace
        )
    }

    /**
     * This works like the workspace overload, except that the license state comes from the
     * application-scoped lookup.
     */
    suspend operator fun invoke(applicationId: ApplicationId): List<CollaboratorListItemView.Item> {
        val response = try {
            httpClient.loadApplicationCollaboratorsForShareDialog(
                applicationId = applicationId,
            )
        } catch (e: AirtableHttpException) {
            httpErrorPublisher.publishHttpError(e)
            return emptyList()
        }

        val currentUserRestrictedLicenseStateForApplication = restrictedLicenseManager
            .getCurrentUserRestrictedLicenseStateForApplication(applicationId.stringValue)

        return buildViewItems(
            userCollaborators = response.collaborators,
            groupCollaborators = response.groupCollaborators,
            restrictedLicenseInfo = response.collaboratorEnterpriseLicenseRestrictionInfo,
            currentUserRestrictedLicenseState = currentUserRestrictedLicenseStateForApplication
        )
    }

    /**
     * Users come before groups, and each list keeps the order the server sent. The one
     * restrictedLicenseInfo map serves both kinds, because user ids and group ids are both looked
     * up by their string values.
     */
    private fun buildViewItems(
        userCollaborators: List<ApiCollaboratorInfo>,
        groupCollaborators: List<ApiGroupCollaboratorInfo>,
        restrictedLicenseInfo: Map<String, ApiRestrictedLicenseCollaborator>,
        currentUserRestrictedLicenseState: RestrictedLicenseState,
    ): List<CollaboratorListItemView.Item> {
        val userItems = mapUserCollaborators(
            userCollaborators = userCollaborators,
            restrictedLicenseInfo = restrictedLicenseInfo,
            currentUserRestrictedLicenseState = currentUserRestrictedLicenseState
        )

        val groupItems = mapGroupCollaborators(
            groupCollaborators = groupCollaborators,
            restrictedLicenseInfo = restrictedLicenseInfo,
        )

        return userItems + groupItems
    }

    private fun mapUserCollaborators(
        userCollaborators: List<ApiCollaboratorInfo>,
        restrictedLicenseInfo: Map<String, ApiRestrictedLicenseCollaborator>,
        currentUserRestrictedLicenseState: RestrictedLicenseState,
    ): List<CollaboratorListItemView.Item.UserItem> {
        // The session's originating record id is used when it is non-null and non-empty. Otherwise
        // it falls back to a value from AirtableModelId.create, so the comparison below always has
        // a UserId to compare against.
        val currentUserOriginatingUserRecordRecordId = userSessionRepository.getCurrentUserSession().originatingUserRecord.id
            .takeUnless { it.isNullOrEmpty() }?.assertModelIdType(UserId::class.java)
            ?: AirtableModelId.create(UserId::class.java)

        // The feature flag is checked again for every collaborator. When the flag is off, every
        // user row is unrestricted. For the current user, the safe cast makes any state that is
        // not RestrictedLicense give null, and null == false is false. A RestrictedLicense with
        // isSoleCollaborator true also gives false, so only a RestrictedLicense with
        // isSoleCollaborator false marks the row.
        return userCollaborators.map { collaborator ->
            val isRestricted = if (featureFlagDataProvider.isUserFeatureEnabled(UserFeatureFlag.ANDROID_RESTRICTED_LICENSES)) {
                // Check if this user has restricted access
                if (collaborator.id == currentUserOriginatingUserRecordRecordId) {
                    // The current user is shown as restricted only if they hold a restricted license
                    // and are not the sole collaborator
                    (currentUserRestrictedLicenseState as? RestrictedLicense)?.isSoleCollaborator == false
                } else {
                    // Only the presence of the key matters here, not the type of its value. For
                    // example, with keys {"usrA"}, usrA is restricted and usrB is not.
                    restrictedLicenseInfo.containsKey(collaborator.id.stringValue)
                }
            } else {
                false
            }

            CollaboratorListItemView.Item.UserItem(
                userId = collaborator.id,
                hasRestrictedLicenseLimitations = isRestricted,
                profilePicUrl = collaborator.profilePicUrl,
                firstName = collaborator.firstName,
                lastName = collaborator.lastName,
                email = collaborator.email,
                permissionLevel = collaborator.permissionLevel.toAppModel()
            )
        }
    }

    private fun mapGroupCollaborators(
        groupCollaborators: List<ApiGroupCollaboratorInfo>,
        restrictedLicenseInfo: Map<String, ApiRestrictedLicenseCollaborator>,
    ): List<CollaboratorListItemView.Item.GroupItem> {
        // The map is looked up by the group id's string value.
        return groupCollaborators.map { collaborator ->
            val restrictedLicenseGroupCollaborator = restrictedLicenseInfo[collaborator.groupId.stringValue]

            // A count is shown only when the entry is the group subtype and the flag is on. A
            // missing entry, a user-type entry or a disabled flag all give 0. For example, a group
            // entry with restrictedMemberCount 3 gives 3.
            val restrictedMemberCount = if (restrictedLicenseGroupCollaborator is ApiRestrictedLicenseGroupCollaborator
                && featureFlagDataProvider.isUserFeatureEnabled(UserFeatureFlag.ANDROID_RESTRICTED_LICENSES)
            ) {
                restrictedLicenseGroupCollaborator.restrictedMemberCount
            } else {
                0
            }

            CollaboratorListItemView.Item.GroupItem(
                groupId = collaborator.groupId,
                restrictedLicenseMemberCount = restrictedMemberCount,
                name = collaborator.name,
                permissionLevel = collaborator.permissionLevel.toAppModel()
            )
        }
    }

}
