/*
 * Describes a user being added as a group member, as kotlinx serialization data; first and last
 * names may be null.
 */
package com.telsavik.http.models.enterprise

import com.telsavik.airtable.core.lib.basevalues.UserId
import com.telsavik.http.models.common.ApiOptional
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

/**
 * isServiceAccount is left out of encoded output while it equals its default, ApiOptional.None.
 */
@Serializable
data class ApiUserInfoForAddingGroupMember(
    val id: UserId,
    val firstName: String?,
    val lastName: String?,
    val email: String,
    val profilePicUrl: String,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val isServiceAccount: ApiOptional<Boolean> = ApiOptional.None,
)
