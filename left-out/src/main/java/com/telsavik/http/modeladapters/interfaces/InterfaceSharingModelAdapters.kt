/*
 * Converts the API response for read-sharing info into app models. The public response converter
 * maps each collaborator's sharing data through private helpers. Those helpers dispatch on the
 * collaborator subtype and convert permission levels and per-page-bundle permission entries. Field
 * names are renamed where the two models differ, such as id to userId or memberCount to count.
 */
package com.telsavik.http.modeladapters.interfaces

import com.telsavik.airtable.model.lib.api.response.CollaboratorForReadSharingInfo
import com.telsavik.airtable.model.lib.api.response.CollaboratorSharingData
import com.telsavik.airtable.model.lib.api.response.PageBundlePermissionInfoForReadSharingInfo
import com.telsavik.airtable.model.lib.api.response.ReadSharingInfoResponse
import com.telsavik.http.modeladapters.toAppModel
import com.telsavik.http.models.interfaces.sharing.ApiApplicationReadSharingInfoResponse
import com.telsavik.http.models.interfaces.sharing.ApiCollaboratorForReadSharingInfo
import com.telsavik.http.models.interfaces.sharing.ApiCollaboratorSharingData
import com.telsavik.http.models.interfaces.sharing.ApiPageBundlePermissionInfoForReadSharingInfo

fun ApiApplicationReadSharingInfoResponse.toAppModel(): ReadSharingInfoResponse {
	return ReadSharingInfoResponse(
		collaboratorSharingData = this.collaboratorSharingData.map { it.toAppModel() },
	)
}

private fun ApiCollaboratorSharingData.toAppModel(): CollaboratorSharingData {
	return CollaboratorSharingData(
		collaborator = this.collaborator.toAppModel(),
		minRequiredPermissionLevel = this.minRequiredPermissionLevel.toAppModel(),
		pageBundlePermissionsInfoByPageBundleId = this.pageBundlePermissionsInfoByPageBundleId?.mapValues {
			it.value.toAppModel()
		},
	)
}

private fun ApiCollaboratorForReadSharingInfo.toAppModel(): CollaboratorForReadSharingInfo {
	// The when is exhaustive over the four subtypes. In each branch, the smart cast selects the
	// subtype-specific toAppModel overload, so the call does not recurse into this function. The
	// unknown subtype maps to a single shared object and carries no data.
	return when (this) {
		is ApiCollaboratorForReadSharingInfo.ApiUserForReadSharingInfo -> this.toAppModel()
		is ApiCollaboratorForReadSharingInfo.ApiUserGroupForReadSharingInfo -> this.toAppModel()
		is ApiCollaboratorForReadSharingInfo.ApiInvitedUserForReadSharingInfo -> this.toAppModel()
		is ApiCollaboratorForReadSharingInfo.ApiUnknownCollaboratorForReadSharingInfo ->
			CollaboratorForReadSharingInfo.UnknownCollaboratorForReadSharingInfo
	}
}

private fun ApiCollaboratorForReadSharingInfo.ApiUserForReadSharingInfo.toAppModel(): CollaboratorForReadSharingInfo.UserForReadSharingInfo {
	return CollaboratorForReadSharingInfo.UserForReadSharingInfo(
		userId = this.id,
		firstName = this.firstName,
		lastName = this.lastName,
		email = this.email,
		profilePicUrl = this.profilePicUrl,
		isDeactivated = this.isDeactivated,
	)
}

private fun ApiCollaboratorForReadSharingInfo.ApiUserGroupForReadSharingInfo.toAppModel(): CollaboratorForReadSharingInfo.UserGroupForReadSharingInfo {
	return CollaboratorForReadSharingInfo.UserGroupForReadSharingInfo(
		userGroupId = this.id,
		name = this.name,
		count = this.memberCount,
	)
}

private fun ApiCollaboratorForReadSharingInfo.ApiInvitedUserForReadSharingInfo.toAppModel(): CollaboratorForReadSharingInfo.InvitedUserForReadSharingInfo {
	return CollaboratorForReadSharingInfo.InvitedUserForReadSharingInfo(
		invitedUserEmail = this.email,
	)
}

private fun ApiPageBundlePermissionInfoForReadSharingInfo.toAppModel(): PageBundlePermissionInfoForReadSharingInfo {
	return PageBundlePermissionInfoForReadSharingInfo(
		permissionLevel = this.permissionLevel.toAppModel(),
		grantedByUserId = this.grantedByUserId,
	)
}
