/*
 * Wraps a single user group id in a kotlinx-serializable request body.
 */
package com.telsavik.http.models.realtime.request

import com.telsavik.airtable.core.lib.basevalues.UserGroupId
import kotlinx.serialization.Serializable

@Serializable
data class ApiUserUpdateAddUserToGroup(
    val groupId: UserGroupId,
)
