package com.telsavik.http.models.enterprise

import com.telsavik.http.models.common.ApiOptional
import kotlinx.serialization.Serializable

/**
 * Request body for fetching user groups. Every field defaults to ApiOptional.None, so an empty
 * request is valid and leaves each filter and ancestor or descendant choice unset rather than
 * false.
 */
@Serializable
data class ApiGetUserGroupsRequest(
    /** Filter which user groups are returned. */
    val filter: ApiOptional<String> = ApiOptional.None,

    /** Whether we should fetch user groups of ancestor enterprise accounts. */
    val shouldFetchAncestorEnterpriseAccountsUserGroups: ApiOptional<Boolean> = ApiOptional.None,

    /** Whether we should fetch user groups of descendant enterprise accounts. */
    val shouldFetchDescendantEnterpriseAccountsUserGroups: ApiOptional<Boolean> = ApiOptional.None,
)
