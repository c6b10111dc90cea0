/*
 * Carries user group entries as one serializable list field.
 */
package com.telsavik.http.models.enterprise

import kotlinx.serialization.Serializable

/**
 * The list has no default, so decoded input must include it.
 */
@Serializable
data class ApiGetUserGroupsResponse(
    val userGroups: List<ApiUserGroupInformation>,
)
