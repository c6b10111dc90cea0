/*
 * Turns an application's sharing info into collaborator row states for the manage-access screen.
 * invoke first checks whether external collaborator visibility is restricted, and returns no rows
 * if it is. Otherwise it fetches sharing info over HTTP using the first-entry pages context, and
 * any failure gives an empty list. Each collaborator entry is then mapped by its kind, with
 * license counts and session-user flags read from the same response.
 */
package com.telsavik.airtable.interfaces.bottomsheets.sharing.common

import com.telsavik.airtable.core.lib.basevalues.UserId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher
import com.telsavik.airtable.model.adapter.modeladapters.interfaces.toAppModel
import com.telsavik.airtable.model.lib.api.response.CollaboratorForReadSharingInfo
import com.telsavik.airtable.model.lib.api.response.ReadSharingInfoResponse
import com.telsavik.airtable.usersession.UserSessionRepository
import com.telsavik.http.lib.client.AirtableHttpClient
import com.telsavik.http.lib.client.AirtableHttpException
import dagger.Reusable
import javax.inject.Inject

/**
 * Builds the collaborator row states shown when managing access to an interface.
 */
@Reusable
class GetCurrentlySharedCollaboratorStatesUseCase @Inject constructor(
	private val airtableHttpClient: AirtableHttpClient,
	private val genericHttpErrorPublisher: GenericHttpErrorPublisher,
	private val getPagesContext: GetFirstEntryPagesContextUseCase,
	private val userSessionRepository: UserSessionRepository,
	private val isExternalCollaboratorVisibilityRestricted: IsExternalCollaboratorVisibilityRestrictedUseCase,
) {
	suspend operator fun invoke(applicationId: String): List<InterfaceSharingManageAccessCollaboratorState> {
		// Restricted visibility returns before any network call, so no sharing info is fetched.
		if (isExternalCollaboratorVisibilityRestricted(applicationId.assertModelIdType())) {
			return emptyList()
		}
		// A null response means the fetch failed, and readSharingInfoResponseStream has already
		// reported any HTTP error.
		val readSharingInfoResponse = readSharingInfoResponseStream(applicationId) ?: return emptyList()
		// Typed as UserId so it can be compared with each user collaborator's id below.
		val currentUserId = assertModelIdType(userSessionRepository.getCurrentUserSession().originatingUserRecord.id, UserId::class.java)
		val collaboratorRowStates = readSharingInfoResponse.collaboratorSharingData.mapNotNull { collaboratorSharingInfo ->
			val collaborator = collaboratorSharingInfo.collaborator
			// Unknown collaborator kinds map to null and are dropped by mapNotNull. A group
			// missing from the restricted-license map gets a count of 0.
			when (collaborator) {
				is CollaboratorForReadSharingInfo.InvitedUserForReadSharingInfo -> InterfaceSharingManageAccessCollaboratorState.InvitedUserCollaboratorState(
					sharingInfoCollaborator = collaborator,
					minRequiredPermissionLevel = collaboratorSharingInfo.minRequiredPermissionLevel,
					permissionsInfoByPageBundleId = collaboratorSharingInfo.pageBundlePermissionsInfoByPageBundleId,
				)

				is CollaboratorForReadSharingInfo.UserForReadSharingInfo -> {
					InterfaceSharingManageAccessCollaboratorState.UserCollaboratorState(
						sharingInfoCollaborator = collaborator,
						isSoleCollaborator = readSharingInfoResponse.collaboratorSharingData.size == 1,
						hasRestrictedLicense = readSharingInfoResponse.userIdsWithRestrictedLicense.contains(collaborator.id),
						isSessionUser = collaborator.id == currentUserId,
						minRequiredPermissionLevel = collaboratorSharingInfo.minRequiredPermissionLevel,
						permissionsInfoByPageBundleId = collaboratorSharingInfo.pageBundlePermissionsInfoByPageBundleId,
					)
				}

				is CollaboratorForReadSharingInfo.UnknownCollaboratorForReadSharingInfo -> null
				is CollaboratorForReadSharingInfo.UserGroupForReadSharingInfo -> InterfaceSharingManageAccessCollaboratorState.UserGroupCollaboratorState(
					sharingInfoCollaborator = collaborator,
					restrictedLicenseMemberCount = readSharingInfoResponse.restrictedLicenseMemberCountByUserGroupId.getOrDefault(collaborator.id, 0),
					minRequiredPermissionLevel = collaboratorSharingInfo.minRequiredPermissionLevel,
					permissionsInfoByPageBundleId = collaboratorSharingInfo.pageBundlePermissionsInfoByPageBundleId,
				)
			}
		}
		return collaboratorRowStates
	}

	private suspend fun readSharingInfoResponseStream(applicationId: String): ReadSharingInfoResponse? {
		// runCatching turns any thrown failure into null, and only AirtableHttpException is
		// published before that.
		return runCatching {
			airtableHttpClient.run {
				// Both the pages context lookup and the sharing read run inside runCatching, so a
				// failure in either returns null.
				readSharingInfo(applicationId.assertModelIdType(), getPagesContext(applicationId.assertModelIdType())).let {
					it.toAppModel()
				}
			}
		}.also {
			it.exceptionOrNull()?.let { throwable ->
				if (throwable is AirtableHttpException) {
					genericHttpErrorPublisher.publishHttpErrorAndLogIfNotTimeout(
						httpError = throwable,
					)
				}
			}
		}.getOrNull()
	}
}
