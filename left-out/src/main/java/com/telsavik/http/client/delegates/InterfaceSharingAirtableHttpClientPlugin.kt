/*
 * Implements the interface-sharing calls by turning each one into a single HTTP request through
 * the injected CoreAirtableHttpClient, JSON-encoding a request model with that client's own json
 * instance. The two application-scoped calls send both the application id header and the
 * pages-context header built by shared helpers, while the page-bundle call sends neither. Results
 * come back in three shapes: nothing at all, the data field of an ApiCrudResponseWrapper, or a
 * bare map decoded without any wrapper. No state is held apart from the client.
 */
package com.telsavik.http.client.delegates

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.UserGroupId
import com.telsavik.airtable.core.lib.basevalues.UserId
import com.telsavik.http.client.CoreAirtableHttpClient
import com.telsavik.http.client.applicationIdHeader
import com.telsavik.http.client.pagesContextHeader
import com.telsavik.http.models.ApiCrudResponseWrapper
import com.telsavik.http.models.ApiPermissionLevel
import com.telsavik.http.models.common.asApiOptional
import com.telsavik.http.models.interfaces.ApiPagesContext
import com.telsavik.http.models.interfaces.sharing.ApiApplicationReadSharingInfoResponse
import com.telsavik.http.models.interfaces.sharing.ApiBulkManagePageBundlePermissionsRequest
import com.telsavik.http.models.interfaces.sharing.ApiExistingIndividualCollaboratorPermissionChangeRule
import com.telsavik.http.models.interfaces.sharing.ApiInviteEntrypoint
import com.telsavik.http.models.interfaces.sharing.ApiPageBundleMultiShareAndInviteRequest
import com.telsavik.http.models.interfaces.sharing.ApiPageBundlePermissionLevel
import com.telsavik.http.models.interfaces.sharing.ApiShareResponse
import io.ktor.http.HttpMethod
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

class InterfaceSharingAirtableHttpClientPlugin(
	private val coreAirtableHttpClient: CoreAirtableHttpClient,
) : InterfaceSharingAirtableHttpClientDelegate {
	/**
	 * Sends every list and setting in one POST body, so emails, groups, page bundles and users are
	 * all changed by a single request; it needs the external auth token, and
	 * makeRequestWithoutResponse means no response body is decoded.
	 */
	override suspend fun bulkManagePageBundlePermissions(
		applicationId: ApplicationId,
		pagesContext: ApiPagesContext,
		existingIndividualCollaboratorPermissionChangeRule: ApiExistingIndividualCollaboratorPermissionChangeRule,
		permissionLevel: ApiPermissionLevel,
		shouldSuppressInviteNotifications: Boolean,
		message: String,
		shareEntrypoint: ApiInviteEntrypoint,
		emails: List<String>,
		groupIds: List<UserGroupId>,
		pageBundleIds: List<PageBundleId>,
		userIds: List<UserId>,
	) {
		return coreAirtableHttpClient.makeRequestWithoutResponse(
			method = HttpMethod.Post,
			urlPath = "application/$applicationId/bulkManagePageBundlePermissions",
			requiresExternalAuthToken = true,
			commonRequestHeaders = applicationIdHeader(applicationId) + pagesContextHeader(pagesContext),
			data = coreAirtableHttpClient.json.encodeToString(
				ApiBulkManagePageBundlePermissionsRequest.serializer(),
				ApiBulkManagePageBundlePermissionsRequest(
					existingIndividualCollaboratorPermissionChangeRule = existingIndividualCollaboratorPermissionChangeRule,
					permissionLevel = permissionLevel,
					shouldSuppressInviteNotifications = shouldSuppressInviteNotifications,
					message = message,
					shareEntrypoint = shareEntrypoint,
					emails = emails,
					groupIds = groupIds,
					pageBundleIds = pageBundleIds,
					userIds = userIds,
				)
			)
		)
	}

	/**
	 * A GET with an empty body and no external auth token; the server reply is decoded as a
	 * wrapper and only its data field is returned to the caller.
	 */
	override suspend fun readSharingInfo(
		applicationId: ApplicationId,
		pagesContext: ApiPagesContext,
	): ApiApplicationReadSharingInfoResponse {
		return coreAirtableHttpClient.makeRequest(
			method = HttpMethod.Get,
			urlPath = "application/$applicationId/readSharingInfo",
			requiresExternalAuthToken = false,
			commonRequestHeaders = applicationIdHeader(applicationId) + pagesContextHeader(pagesContext),
			data = "",
			subSerializer = ApiCrudResponseWrapper.serializer(ApiApplicationReadSharingInfoResponse.serializer()),
		).data
	}

	/**
	 * Nullable message and entrypoint, and the non-null suppress flag, are all passed through
	 * asApiOptional before encoding, while permission level and the two lists go in as they are.
	 */
	override suspend fun multiShareAndInvite(
		pageBundleId: PageBundleId,
		permissionLevel: ApiPageBundlePermissionLevel,
		message: String?,
		shareEntrypoint: ApiInviteEntrypoint?,
		shouldSuppressInviteNotifications: Boolean,
		emails: List<String>,
		groupIds: List<UserGroupId>,
	): Map<String, ApiShareResponse> {
		// No application or pages-context headers are sent here, since the page bundle in the path
		// is the only scope, and the response is decoded directly as a String-keyed map of
		// ApiShareResponse rather than through ApiCrudResponseWrapper.
		return coreAirtableHttpClient.makeRequest(
			method = HttpMethod.Post,
			urlPath = "pageBundle/$pageBundleId/multiShareAndInvite",
			requiresExternalAuthToken = true,
			data = coreAirtableHttpClient.json.encodeToString(
				ApiPageBundleMultiShareAndInviteRequest.serializer(),
				ApiPageBundleMultiShareAndInviteRequest(
					permissionLevel = permissionLevel,
					message = message.asApiOptional(),
					shareEntrypoint = shareEntrypoint.asApiOptional(),
					shouldSuppressInviteNotifications = shouldSuppressInviteNotifications.asApiOptional(),
					emails = emails,
					groupIds = groupIds,
				),
			),
			subSerializer = MapSerializer(String.serializer(), ApiShareResponse.serializer()),
		)
	}
}
