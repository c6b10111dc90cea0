/*
 * Serializable request payload carrying one user group id and nothing else.
 */
package com.telsavik.http.models.realtime.request

import com.telsavik.airtable.core.lib.basevalues.UserGroupId
import kotlinx.serialization.Serializable

@Serializable
data class ApiUserUpdateRemoveUserFromGroup(
    val groupId: UserGroupId,
)
