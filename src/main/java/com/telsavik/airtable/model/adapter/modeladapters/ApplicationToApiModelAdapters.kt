/*
 * Converts app-blanket domain objects into HTTP API models, with one toApiModel extension per
 * type. AppBlanket.toApiModel is the entry point: it converts every collaborator and user-group
 * entry through the record converters below. Those in turn call the enum converters for user state
 * and restriction type. Most optional fields are wrapped with asApiOptional, and permission levels
 * that cannot be mapped fall back to NONE.
 */
package com.telsavik.airtable.model.adapter.modeladapters

import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.AppBlanketIndividualCollaboratorInfo
import com.telsavik.airtable.model.lib.api.AppBlanketUserGroupInfo
import com.telsavik.airtable.model.lib.api.AppBlanketUserState
import com.telsavik.airtable.model.lib.api.EnterpriseAttachmentRestrictions
import com.telsavik.airtable.model.lib.api.RestrictionType
import com.telsavik.http.models.ApiAiPermissionState
import com.telsavik.http.models.ApiAppBlanket
import com.telsavik.http.models.ApiAppBlanketUserState
import com.telsavik.http.models.ApiCollaboratorUserRecord
import com.telsavik.http.models.ApiEnterpriseAttachmentRestrictions
import com.telsavik.http.models.ApiPermissionLevel
import com.telsavik.http.models.ApiRestrictionType
import com.telsavik.http.models.ApiUserGroupRecord
import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.common.asApiOptional

/**
 * Map keys pass through unchanged; only the values are converted, so the API maps keep the same
 * ids as the domain maps.
 */
fun AppBlanket.toApiModel(): ApiAppBlanket {
    return ApiAppBlanket(
        userInfoById = collaboratorInfoById
            .mapValues { (_, appBlanket) -> appBlanket.toApiModel() }
            .asApiOptional(),
        userGroupInfoById = groupInfoById
            .mapValues { (_, appBlanketGroup) -> appBlanketGroup.toApiModel() }
            .asApiOptional(),
        enterpriseAttachmentRestrictions = enterpriseAttachmentRestrictions
            ?.toApiModel()
            .asApiOptional(),
        isAiAllowed = isAiAllowed.asApiOptional(),
        aiPermissionsState = if (aiPermissionsState == ApiAiPermissionState.UNKNOWN) {
            // An UNKNOWN AI permission state is left out as ApiOptional.None instead of being
            // sent; any other state is wrapped as is.
            ApiOptional.None
        } else {
            aiPermissionsState.asApiOptional()
        },
    )
}

/**
 * When the permission level converts to null, the record reports NONE rather than leaving the
 * level empty.
 */
fun AppBlanketUserGroupInfo.toApiModel(): ApiUserGroupRecord {
    return ApiUserGroupRecord(
        id = id,
        name = name,
        enterpriseAccountId = enterpriseAccountId,
        memberUsers = memberUsers,
        permissionLevel = permissionLevel.toApiModel() ?: ApiPermissionLevel.NONE,
    )
}

/**
 * The API record takes a non-null id, so a null id becomes an empty string; a null permission
 * level becomes NONE, while a null user state is passed to asApiOptional as null.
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
        isExternal = isExternal.asApiOptional(),
    )
}

/**
 * The when covers all four states without an else branch, so adding a state to AppBlanketUserState
 * stops compilation until it is mapped here.
 */
fun AppBlanketUserState.toApiModel(): ApiAppBlanketUserState {
    return when (this) {
        AppBlanketUserState.DELETED -> ApiAppBlanketUserState.DELETED
        AppBlanketUserState.DEACTIVATED -> ApiAppBlanketUserState.DEACTIVATED
        AppBlanketUserState.ACTIVE -> ApiAppBlanketUserState.ACTIVE
        AppBlanketUserState.INVITED -> ApiAppBlanketUserState.INVITED
    }
}

/**
 * The allowlist is passed through unchanged; only the restriction type is converted.
 */
fun EnterpriseAttachmentRestrictions.toApiModel(): ApiEnterpriseAttachmentRestrictions {
    return ApiEnterpriseAttachmentRestrictions(
        restrictionType = restrictionType.toApiModel() ?: ApiRestrictionType.UNRESTRICTED,
        attachmentTypeAllowlist = attachmentTypeAllowlist,
    )
}

/**
 * As with user states, each of the three restriction types maps to the API value of the same name.
 */
fun RestrictionType.toApiModel(): ApiRestrictionType {
    return when (this) {
        RestrictionType.UNRESTRICTED -> ApiRestrictionType.UNRESTRICTED
        RestrictionType.RESTRICTED -> ApiRestrictionType.RESTRICTED
        RestrictionType.CUSTOM_ALLOW -> ApiRestrictionType.CUSTOM_ALLOW
    }
}
