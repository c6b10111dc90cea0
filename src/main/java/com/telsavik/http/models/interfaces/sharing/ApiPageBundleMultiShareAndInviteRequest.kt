/*
 * Holds the serializable body of a request that sets one page bundle permission level for a list
 * of emails and/or user group ids.
 */
package com.telsavik.http.models.interfaces.sharing

import com.telsavik.airtable.core.lib.basevalues.UserGroupId
import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.common.OptionalSerializer
import kotlinx.serialization.Serializable

/**
 * The three optional fields default to ApiOptional.None, so an omitted field stays distinct from
 * one sent as null; emails and groupIds have no defaults and must be given, though either may be
 * null.
 */
@Serializable
data class ApiPageBundleMultiShareAndInviteRequest(
    val permissionLevel: ApiPageBundlePermissionLevel,
    @Serializable(with = OptionalSerializer::class)
    val message: ApiOptional<String?> = ApiOptional.None,
    @Serializable(with = OptionalSerializer::class)
    val shareEntrypoint : ApiOptional<ApiInviteEntrypoint?> = ApiOptional.None,
    @Serializable(with = OptionalSerializer::class)
    val shouldSuppressInviteNotifications: ApiOptional<Boolean> = ApiOptional.None,

    val emails: List<String>?,
    val groupIds: List<UserGroupId>?,
)
