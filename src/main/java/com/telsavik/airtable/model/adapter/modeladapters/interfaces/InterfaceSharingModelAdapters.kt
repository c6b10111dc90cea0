/*
 * Converts the HTTP read-sharing-info response into the app's ReadSharingInfoResponse. The public
 * entry point converts each collaborator entry through the private toAppModel overloads below,
 * which branch on the API collaborator subtype. It also splits the enterprise license restriction
 * entries into two results: a set of restricted user ids, and a map from group id to restricted
 * member count. The helpers copy fields and keep no state, so they can be called in any order.
 */
package com.telsavik.airtable.model.adapter.modeladapters.interfaces

import com.telsavik.airtable.core.lib.basevalues.AirtableElementUtils
import com.telsavik.airtable.core.lib.basevalues.AirtableModelId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.basevalues.UserGroupId
import com.telsavik.airtable.core.lib.basevalues.UserId
import com.telsavik.airtable.model.adapter.modeladapters.toAppModel
import com.telsavik.airtable.model.lib.api.response.CollaboratorForReadSharingInfo
import com.telsavik.airtable.model.lib.api.response.CollaboratorForReadSharingInfo.InvitedUserForReadSharingInfo
import com.telsavik.airtable.model.lib.api.response.CollaboratorForReadSharingInfo.UnknownCollaboratorForReadSharingInfo
import com.telsavik.airtable.model.lib.api.response.CollaboratorForReadSharingInfo.UserForReadSharingInfo
import com.telsavik.airtable.model.lib.api.response.CollaboratorForReadSharingInfo.UserGroupForReadSharingInfo
import com.telsavik.airtable.model.lib.api.response.CollaboratorSharingData
import com.telsavik.airtable.model.lib.api.response.PageBundlePermissionInfoForReadSharingInfo
import com.telsavik.airtable.model.lib.api.response.ReadSharingInfoResponse
import com.telsavik.http.models.interfaces.sharing.ApiApplicationReadSharingInfoResponse
import com.telsavik.http.models.interfaces.sharing.ApiCollaboratorForReadSharingInfo
import com.telsavik.http.models.interfaces.sharing.ApiCollaboratorForReadSharingInfo.ApiInvitedUserForReadSharingInfo
import com.telsavik.http.models.interfaces.sharing.ApiCollaboratorForReadSharingInfo.ApiUnknownCollaboratorForReadSharingInfo
import com.telsavik.http.models.interfaces.sharing.ApiCollaboratorForReadSharingInfo.ApiUserForReadSharingInfo
import com.telsavik.http.models.interfaces.sharing.ApiCollaboratorForReadSharingInfo.ApiUserGroupForReadSharingInfo
import com.telsavik.http.models.interfaces.sharing.ApiCollaboratorSharingData
import com.telsavik.http.models.interfaces.sharing.ApiPageBundlePermissionInfoForReadSharingInfo
import com.telsavik.http.models.sharing.ApiRestrictedLicenseCollaborator

fun ApiApplicationReadSharingInfoResponse.toAppModel(): ReadSharingInfoResponse {
    val collaboratorSharingData = collaboratorSharingData.map { it.toAppModel() }
    // Only ids classified as user ids are kept, and every other id is dropped here. Because the
    // result goes through toSet, repeated user ids collapse into one entry.
    val collaboratorIdsWithRestrictedLicenses = collaboratorEnterpriseLicenseRestrictionInfo.mapNotNull { (id, _) ->
        if (AirtableElementUtils.isUserId(id)) {
            // An empty id gets a freshly generated user id instead of an assertion
            if (id.isEmpty()) AirtableModelId.create(UserId::class.java) else id.assertModelIdType(UserId::class.java)
        } else {
            null
        }
    }.toSet()
    // A group entry survives only if its restriction is the group variant and carries a non-null
    // restrictedMemberCount. If the same group id appears more than once, toMap keeps the count
    // from the later pair.
    val groupIdWithNumberOfRestrictedCollaborators = collaboratorEnterpriseLicenseRestrictionInfo.mapNotNull { (id, restriction) ->
        if (AirtableElementUtils.isUserGroupId(id)) {
            val groupId = id.assertModelIdType(UserGroupId::class.java)
            // The safe cast yields null for any restriction that is not the group variant, so that
            // entry is skipped rather than throwing.
            val numCollaborators = (restriction as? ApiRestrictedLicenseCollaborator.ApiRestrictedLicenseGroupCollaborator)?.restrictedMemberCount
            if (numCollaborators != null) {
                groupId to numCollaborators
            } else {
                null
            }
        } else {
            null
        }
    }.toMap()

    // The arguments are positional, so their order must match the constructor: sharing data, then
    // restricted user ids, then group counts.
    return ReadSharingInfoResponse(
        collaboratorSharingData,
        collaboratorIdsWithRestrictedLicenses,
        groupIdWithNumberOfRestrictedCollaborators
    )
}

/**
 * Each collaborator entry is converted field by field, and the nested permission values use the
 * imported toAppModel conversions.
 */
private fun ApiCollaboratorSharingData.toAppModel(): CollaboratorSharingData {
    val collaborator = collaborator.toAppModel()
    val minRequiredPermissionLevel = minRequiredPermissionLevel.toAppModel()
    // A null map stays null rather than becoming empty; when a map is present, its keys are kept
    // and only the values are converted.
    val pageBundlePermissionsInfo = pageBundlePermissionsInfoByPageBundleId?.mapValues { it.value.toAppModel() }
    return CollaboratorSharingData(
        collaborator,
        minRequiredPermissionLevel,
        pageBundlePermissionsInfo
    )
}

/**
 * The when has no else branch, so it compiles only while these four cases cover the type, and a
 * new API subtype needs its own branch here. Unknown collaborators map to a singleton rather than
 * null, so they stay in the converted list.
 */
private fun ApiCollaboratorForReadSharingInfo.toAppModel(): CollaboratorForReadSharingInfo {
    return when (this) {
        is ApiUserForReadSharingInfo -> toAppModel()
        is ApiUserGroupForReadSharingInfo -> toAppModel()
        is ApiInvitedUserForReadSharingInfo -> toAppModel()
        is ApiUnknownCollaboratorForReadSharingInfo -> UnknownCollaboratorForReadSharingInfo
    }
}

/**
 * The six fields are copied unchanged, in the constructor's positional order.
 */
private fun ApiUserForReadSharingInfo.toAppModel(): UserForReadSharingInfo {
    return UserForReadSharingInfo(
        this.id,
        this.firstName,
        this.lastName,
        this.email,
        this.profilePicUrl,
        this.isDeactivated,
    )
}

private fun ApiUserGroupForReadSharingInfo.toAppModel(): UserGroupForReadSharingInfo {
    return UserGroupForReadSharingInfo(
        this.id,
        this.name,
        this.memberCount
    )
}

/**
 * An invited user carries nothing but an email.
 */
private fun ApiInvitedUserForReadSharingInfo.toAppModel(): InvitedUserForReadSharingInfo {
    return InvitedUserForReadSharingInfo(this.email)
}

/**
 * Only the permission level is converted, while grantedByUserId is passed through as is.
 */
private fun ApiPageBundlePermissionInfoForReadSharingInfo.toAppModel(): PageBundlePermissionInfoForReadSharingInfo {
    return PageBundlePermissionInfoForReadSharingInfo(
        permissionLevel.toAppModel(),
        grantedByUserId
    )
}
