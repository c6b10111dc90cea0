/*
 * Declares enterprise-account calls for listing user groups and for fetching user info used when
 * adding a group member. The group query takes an optional filter and two optional flags for
 * ancestor and descendant accounts, all defaulting to null.
 */
package com.telsavik.http.client.delegates

import com.telsavik.airtable.core.lib.basevalues.EnterpriseAccountId
import com.telsavik.http.models.enterprise.ApiGetUserGroupsResponse
import com.telsavik.http.models.enterprise.ApiGetUserInfoForAddingGroupMemberResponse

interface EnterpriseAirtableHttpClientDelegate {
    suspend fun getUserGroups(
        enterpriseAccountId: EnterpriseAccountId,
        filter: String? = null,
        shouldFetchAncestorEnterpriseAccountsUserGroups: Boolean? = null,
        shouldFetchDescendantEnterpriseAccountsUserGroups: Boolean? = null
    ): ApiGetUserGroupsResponse

    suspend fun getUserInfoForAddingGroupMember(enterpriseAccountId: EnterpriseAccountId): ApiGetUserInfoForAddingGroupMemberResponse
}
