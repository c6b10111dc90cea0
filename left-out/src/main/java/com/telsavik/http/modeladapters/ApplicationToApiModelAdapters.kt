/*
 * Converts app-layer blanket, collaborator, user-group, user-state and restriction models back
 * into HTTP models, the reverse of the adapters that build AppBlanket. Maps are converted value by
 * value and wrapped with asApiOptional. Nullable fields are converted with safe calls before
 * wrapping, so a null model field reaches asApiOptional as null.
 */
package com.telsavik.http.modeladapters

import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.AppBlanketIndividualCollaboratorInfo
import com.telsavik.airtable.model.lib.api.AppBlanketUserGroupInfo
import com.telsavik.airtable.model.lib.api.AppBlanketUserState
import com.telsavik.airtable.model.lib.api.EnterpriseAttachmentRestrictions
import com.telsavik.airtable.model.lib.api.RestrictionType
import com.telsavik.http.models.ApiAppBlanket
import com.telsavik.http.models.ApiAppBlanketUserState
import com.telsavik.http.models.ApiCollaboratorUserRecord
import com.telsavik.http.models.ApiEnterpriseAttachmentRestrictions
import com.telsavik.http.models.ApiPermissionLevel
import com.telsavik.http.models.ApiRestrictionType
import com.telsavik.http.models.ApiUserGroupRecord
import com.telsavik.http.models.common.asApiOptional

/**
 * Each collaborator and group value is converted with its own toApiModel, and the keys are kept
 * unchanged.
 */
fun AppBlanket.toApiModel(): ApiAppBlanket {
	return ApiAppBlanket(
		userInfoById = collaboratorInfoById.mapValues { it.value.toApiModel() }.asApiOptional(),
		userGroupInfoById = groupInfoById.mapValues { it.value.toApiModel() }.asApiOptional(),
		enterpriseAttachmentRestrictions = enterpriseAttachmentRestrictions?.toApiModel().asApiOptional(),
	)
}

fun AppBlanketUserGroupInfo.toApiModel(): ApiUserGroupRecord {
	return ApiUserGroupRecord(
		id = id,
		name = name,
		memberUsers = memberUsers,
		enterpriseAccountId = enterpriseAccountId,
		permissionLevel = permissionLevel.toApiModel() ?: ApiPermissionLevel.NONE,
	)
}

/**
 * A null id is sent as an empty string and a null permission level as ApiPermissionLevel.NONE, so
 * the API record always receives both values.
 */
fun AppBlanketIndividualCollaboratorInfo.toApiModel(): ApiCollaboratorUserRecord {
	return ApiCollaboratorUserRecord(
		id = id ?: "",
		firstName = firstName.asApiOptional(),
		lastName = lastName.asApiOptional(),
		email = email.asApiOptional(),
		profilePicUrl = profilePicUrl.asApiOptional(),
		permissionLevel = permissionLevel?.toApiModel() ?: ApiPermissionLevel.NONE,
		appBlanketUserState = appBlanketUserState?.toApiModel().asApiOptional(),
	)
}

/**
 * This when has no else branch, so a new AppBlanketUserState constant fails compilation here until
 * it is mapped.
 */
fun AppBlanketUserState.toApiModel(): ApiAppBlanketUserState {
	return when (this) {
		AppBlanketUserState.DELETED -> ApiAppBlanketUserState.DELETED
		AppBlanketUserState.DEACTIVATED -> ApiAppBlanketUserState.DEACTIVATED
		AppBlanketUserState.ACTIVE -> ApiAppBlanketUserState.ACTIVE
		AppBlanketUserState.INVITED -> ApiAppBlanketUserState.INVITED
	}
}

fun EnterpriseAttachmentRestrictions.toApiModel(): ApiEnterpriseAttachmentRestrictions {
	return ApiEnterpriseAttachmentRestrictions(
		restrictionType = restrictionType.toApiModel() ?: ApiRestrictionType.UNRESTRICTED,
		attachmentTypeAllowlist = attachmentTypeAllowlist,
	)
}

fun RestrictionType.toApiModel(): ApiRestrictionType {
	return when (this) {
		RestrictionType.UNRESTRICTED -> ApiRestrictionType.UNRESTRICTED
		RestrictionType.RESTRICTED -> ApiRestrictionType.RESTRICTED
		RestrictionType.CUSTOM_ALLOW -> ApiRestrictionType.CUSTOM_ALLOW
	}
}
