/*
 * Serializable request body that shares a workspace with a list of email addresses and a list of
 * user groups, all at one permission level, with an optional message and share entrypoint.
 */
package com.telsavik.http.lib.client.params

import com.telsavik.airtable.core.lib.basevalues.UserGroupId
import com.telsavik.http.models.ApiPermissionLevel
import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.common.OptionalSerializer
import com.telsavik.http.models.interfaces.sharing.ApiInviteEntrypoint
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

/**
 * The opt-in is needed because EncodeDefault is experimental. With Mode.NEVER, a message or
 * shareEntrypoint left at ApiOptional.None is left out of the output, while a wrapped null is not
 * the default, so it still goes to OptionalSerializer.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class WorkspaceMultiShareAndInviteParams(
    val permissionLevel: ApiPermissionLevel,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    @Serializable(with = OptionalSerializer::class)
    val message: ApiOptional<String?> = ApiOptional.None,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    @Serializable(with = OptionalSerializer::class)
    val shareEntrypoint: ApiOptional<ApiInviteEntrypoint?> = ApiOptional.None,
    val emails: List<String>,
    val groupIds: List<UserGroupId>
)
