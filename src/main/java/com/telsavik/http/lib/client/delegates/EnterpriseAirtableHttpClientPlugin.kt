/*
 * Implements the enterprise-account calls by handing each one to a shared CoreAirtableHttpClient,
 * which supplies both the Json instance and the request machinery. Each method sends a GET to a
 * path built from the account id. It deserializes the body as an ApiCrudResponseWrapper around the
 * expected response type and returns only its data. The user-groups call also packs its optional
 * arguments into a request object. That object is JSON-encoded with the client's own Json and
 * passed as stringified object params.
 */
package com.telsavik.http.lib.client.delegates

import kotlinx.serialization.serializer
import com.telsavik.airtable.core.lib.basevalues.EnterpriseAccountId
import com.telsavik.http.lib.client.CoreAirtableHttpClient
import com.telsavik.http.models.ApiCrudResponseWrapper
import com.telsavik.http.models.common.asApiOptional
import com.telsavik.http.models.enterprise.ApiGetUserGroupsRequest
import com.telsavik.http.models.enterprise.ApiGetUserGroupsResponse
import com.telsavik.http.models.enterprise.ApiGetUserInfoForAddingGroupMemberResponse
import io.ktor.http.HttpMethod
import kotlinx.serialization.encodeToString

class EnterpriseAirtableHttpClientPlugin(
	private val coreAirtableHttpClient: CoreAirtableHttpClient
) : EnterpriseAirtableHttpClientDelegate {

	/**
	 * Fetches the user information needed for adding a group member in the given enterprise account.
	 */
	override suspend fun getUserInfoForAddingGroupMember(enterpriseAccountId: EnterpriseAccountId): ApiGetUserInfoForAddingGroupMemberResponse {
		val getUserInfoForAddingGroupMemberResponse =
			coreAirtableHttpClient.makeRequest(
				requestMethod = HttpMethod.Get,
				requestPath = "enterpriseAccount/$enterpriseAccountId/getUserInfoForAddingGroupMember",
				isSequential = true,
				deserializationStrategy = serializer<ApiCrudResponseWrapper<ApiGetUserInfoForAddingGroupMemberResponse>>(),
)

		// Only the wrapped payload is returned, and the rest of the wrapper is dropped.
		return getUserInfoForAddingGroupMemberResponse.data
	}

	/**
	 * Fetches the user groups in the given enterprise account.
     * User groups of ancestor and descendant enterprise accounts may be included.
	 */
	override suspend fun getUserGroups(
		enterpriseAccountId: EnterpriseAccountId,
		filter: String?,
		shouldFetchAncestorEnterpriseAccountsUserGroups: Boolean?,
        shouldFetchDescendantEnterpriseAccountsUserGroups: Boolean?
    ): ApiGetUserGroupsResponse {
		// Each nullable option goes through asApiOptional, so the request object holds it in the
		// API's optional form rather than as a raw nullable.
		val getUserGroupsRequest = ApiGetUserGroupsRequest(
			filter = filter.asApiOptional(),
            shouldFetchAncestorEnterpriseAccountsUserGroups = shouldFetchAncestorEnterpriseAccountsUserGroups.asApiOptional(),
            shouldFetchDescendantEnterpriseAccountsUserGroups = shouldFetchDescendantEnterpriseAccountsUserGroups.asApiOptional(),
		)

		// Encoding with the core client's json keeps the params under the same serialization
		// settings the client uses elsewhere.
		val getUserGroupsResponse =
			coreAirtableHttpClient.makeRequest(
				requestMethod = HttpMethod.Get,
				requestPath = "enterpriseAccount/$enterpriseAccountId/getUserGroups",
				isSequential = true,
				stringifiedObjectParamsJson = coreAirtableHttpClient.json.encodeToString(getUserGroupsRequest),
				deserializationStrategy = serializer<ApiCrudResponseWrapper<ApiGetUserGroupsResponse>>(),
)

		return getUserGroupsResponse.data
	}
}
