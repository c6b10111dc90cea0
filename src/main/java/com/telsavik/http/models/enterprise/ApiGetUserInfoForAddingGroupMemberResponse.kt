/*
 * Holds the decoded list of users returned for adding group members.
 */
package com.telsavik.http.models.enterprise

import kotlinx.serialization.Serializable

@Serializable
data class ApiGetUserInfoForAddingGroupMemberResponse(
	val users: List<ApiUserInfoForAddingGroupMember>,
)
