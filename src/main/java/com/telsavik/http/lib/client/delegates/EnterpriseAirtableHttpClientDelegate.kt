/*
 * Declares the suspending enterprise-account calls: one fetches user info for adding a group
 * member, the other fetches user groups.
 */
package com.telsavik.http.lib.client.delegates

import com.telsavik.airtable.core.lib.basevalues.EnterpriseAccountId
import com.telsavik.http.models.enterprise.ApiGetUserGroupsResponse
import com.telsavik.http.models.enterprise.ApiGetUserInfoForAddingGroupMemberResponse

interface EnterpriseAirtableHttpClientDelegate {
	suspend fun getUserInfoForAddingGroupMember(enterpriseAccountId: EnterpriseAccountId): ApiGetUserInfoForAddingGroupMemberResponse

	/**
	 * Every option defaults to null, so callers may pass only the account id.
	 */
	suspend fun getUserGroups(
		enterpriseAccountId: EnterpriseAccountId,
		filter: String? = null,
		shouldFetchAncestorEnterpriseAccountsUserGroups: Boolean? = null,
        shouldFetchDescendantEnterpriseAccountsUserGroups: Boolean? = null
    ): ApiGetUserGroupsResponse
}
