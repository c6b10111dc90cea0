/*
 * Implements the application delegate by mapping each method onto one call to a shared
 * CoreAirtableHttpClient. Each method builds a path from the application id, picks the HTTP method
 * and attaches the application id header. When there is input, it encodes a params object to a
 * JSON string with the core client's json instance. Calls that return data decode either the bare
 * type or an ApiCrudResponseWrapper whose data field is returned, and calls with no result use
 * makeRequestWithoutResponse. Every POST is sent with isSequential true and every GET with false.
 */
package com.telsavik.http.lib.client.delegates

import com.telsavik.airtable.core.lib.basevalues.AirtableElementUtils
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.UserGroupId
import com.telsavik.http.lib.client.CoreAirtableHttpClient
import com.telsavik.http.lib.client.applicationIdHeader
import com.telsavik.http.lib.client.params.ApplicationCreateObjectParams
import com.telsavik.http.lib.client.params.ApplicationMultiShareAndInviteParams
import com.telsavik.http.lib.client.params.ApplicationReadObjectParams
import com.telsavik.http.lib.client.params.ApplicationUnshareParams
import com.telsavik.http.lib.client.params.ApplicationUpdateColorParams
import com.telsavik.http.lib.client.params.ApplicationUpdateDescriptionParams
import com.telsavik.http.lib.client.params.ApplicationUpdateIconParams
import com.telsavik.http.lib.client.params.ApplicationUpdateNameParams
import com.telsavik.http.models.ApiApplicationReadResponse
import com.telsavik.http.models.ApiCrudResponseWrapper
import com.telsavik.http.models.ApiPermissionLevel
import com.telsavik.http.models.ApiTemplateDataWrapper
import com.telsavik.http.models.application.ApiApplicationScaffoldingData
import com.telsavik.http.models.application.ApiLoadApplicationCollaboratorsForShareDialogResponse
import com.telsavik.http.models.common.asApiOptional
import com.telsavik.http.models.interfaces.sharing.ApiInviteEntrypoint
import com.telsavik.http.models.interfaces.sharing.ApiShareResponse
import io.ktor.http.HttpMethod
import kotlinx.serialization.serializer
import kotlinx.serialization.encodeToString

/**
 * Holds no state of its own; the socket id set by initialize lives on the core client, so every
 * plugin sharing that client sees it.
 */
class ApplicationAirtableHttpClientPlugin constructor(
	private val coreAirtableHttpClient: CoreAirtableHttpClient
) : ApplicationAirtableHttpClientDelegate {

	/**
	 * Overwrites any earlier id, so calling this again replaces it for all later requests on this
	 * core client.
	 */
	override fun initialize(secretSocketId: String) {
		coreAirtableHttpClient.secretSocketId = secretSocketId
	}

	/**
	 * The response body is decoded straight into ApiTemplateDataWrapper, with the serializer type
	 * inferred from the return type; there is no CRUD wrapper and no application header.
	 */
	override suspend fun loadTemplateMetadata(): ApiTemplateDataWrapper {
		return coreAirtableHttpClient.makeRequest(
			requestMethod = HttpMethod.Get,
			requestPath = PATH_TEMPLATE_METADATA,
			isSequential = false,
			deserializationStrategy = serializer(),
		)
	}

	override suspend fun loadApplication(
		applicationId: String,
		includeDataForTableIds: List<String>,
		includeDataForViewIds: List<String>,
		shouldIncludeSchemaChecksum: Boolean,
		mayOnlyIncludeRowAndCellDataForIncludedViews: Boolean,
		mayExcludeCellDataForLargeViews: Boolean,
		requestId: String,
	): ApiApplicationReadResponse {
		// Takes the id as a plain String, so the application header is built by hand here rather
		// than with applicationIdHeader. The two header maps are joined with plus, where a
		// repeated key would keep the right-hand value.
		return coreAirtableHttpClient.makeRequest(
			requestMethod = HttpMethod.Get,
			requestPath = "application/${applicationId}/read",
			isSequential = false,
			headers = mapOf("requestId" to requestId) + mapOf("X-Airtable-Application-Id" to applicationId),
			stringifiedObjectParamsJson = coreAirtableHttpClient.json.encodeToString(ApplicationReadObjectParams(
				includeDataForTableIds = includeDataForTableIds,
				includeDataForViewIds = includeDataForViewIds,
				shouldIncludeSchemaChecksum = shouldIncludeSchemaChecksum,
				mayOnlyIncludeRowAndCellDataForIncludedViews = mayOnlyIncludeRowAndCellDataForIncludedViews,
				mayExcludeCellDataForLargeViews = mayExcludeCellDataForLargeViews,
			)),
			deserializationStrategy = serializer<ApiCrudResponseWrapper<ApiApplicationReadResponse>>(),
		).data
	}

	/**
	 * The path is built from applicationId.toString() while the header uses applicationId.value.
	 * The result is decoded with the Unit serializer, so nothing is returned to the caller.
	 */
	override suspend fun createApplication(
		applicationName: String,
		workspaceId: String,
		applicationId: ApplicationId,
		color: String
	) {
		// Unlike the other calls, this one sends a freshly generated requestId and the current
		// secretSocketId as headers. If initialize has not run, whatever secretSocketId holds at
		// that moment is sent.
		coreAirtableHttpClient.makeRequest(
			requestMethod = HttpMethod.Post,
			requestPath = "application/${applicationId.toString()}/create",
			isSequential = true,
			headers = mapOf(
				"requestId" to AirtableElementUtils.generateRequestId(),
				"secretSocketId" to coreAirtableHttpClient.secretSocketId
			) + mapOf("X-Airtable-Application-Id" to applicationId.value),
			stringifiedObjectParamsJson = coreAirtableHttpClient.json.encodeToString(ApplicationCreateObjectParams(
				workspaceId = workspaceId,
				name = applicationName,
				color = color
			)),
			deserializationStrategy = serializer<Unit>(),
		)
	}

	/**
	 * Sends only the new name as JSON and reads no response.
	 */
	override suspend fun updateApplicationName(applicationId: ApplicationId, newName: String) {
		coreAirtableHttpClient.makeRequestWithoutResponse(
			requestMethod = HttpMethod.Post,
			requestPath = "application/${applicationId.toString()}/updateName",
			isSequential = true,
			headers = applicationIdHeader(applicationId),
			stringifiedObjectParamsJson = coreAirtableHttpClient.json.encodeToString(ApplicationUpdateNameParams(
				name = newName
			)),
		)
	}

	/**
	 * Wraps the description with asApiOptional before encoding, unlike the name and color updates,
	 * which send the plain string.
	 */
	override suspend fun updateApplicationDescription(
		applicationId: ApplicationId,
		newDescription: String
	) {
		coreAirtableHttpClient.makeRequestWithoutResponse(
			requestMethod = HttpMethod.Post,
			requestPath = "application/${applicationId.toString()}/updateDescription",
			isSequential = true,
			headers = applicationIdHeader(applicationId),
			stringifiedObjectParamsJson = coreAirtableHttpClient.json.encodeToString(ApplicationUpdateDescriptionParams(
				description = newDescription.asApiOptional(),
			)),
		)
	}

	/**
	 * Sends the color string unchanged, and no format is checked before the request.
	 */
	override suspend fun updateApplicationColor(applicationId: ApplicationId, color: String) {
		coreAirtableHttpClient.makeRequestWithoutResponse(
			requestMethod = HttpMethod.Post,
			requestPath = "application/${applicationId.toString()}/updateColor",
			isSequential = true,
			headers = applicationIdHeader(applicationId),
			stringifiedObjectParamsJson = coreAirtableHttpClient.json.encodeToString(ApplicationUpdateColorParams(
				color = color
			)),
		)
	}

	/**
	 * A null icon is passed into the params object unchanged; how it is encoded depends on
	 * ApplicationUpdateIconParams and the json settings.
	 */
	override suspend fun updateApplicationIcon(applicationId: ApplicationId, icon: String?) {
		coreAirtableHttpClient.makeRequestWithoutResponse(
			requestMethod = HttpMethod.Post,
			requestPath = "application/${applicationId.toString()}/updateIcon",
			isSequential = true,
			headers = applicationIdHeader(applicationId),
			stringifiedObjectParamsJson = coreAirtableHttpClient.json.encodeToString(ApplicationUpdateIconParams(
				icon = icon
			)),
		)
	}

	/**
	 * Sends no body at all, only the path and the application header.
	 */
	override suspend fun destroyApplication(applicationId: ApplicationId) {
		coreAirtableHttpClient.makeRequestWithoutResponse(
			requestMethod = HttpMethod.Post,
			requestPath = "application/${applicationId.toString()}/destroy",
			isSequential = true,
			headers = applicationIdHeader(applicationId),
		)
	}

	override suspend fun loadApplicationCollaboratorsForShareDialog(applicationId: ApplicationId): ApiLoadApplicationCollaboratorsForShareDialogResponse {
		// A GET with an empty body; the payload is unwrapped from
		// ApiCrudResponseWrapper.
		return coreAirtableHttpClient.makeRequest(
			requestMethod = HttpMethod.Get,
			requestPath = "application/${applicationId.toString()}/readCollaboratorsForUnifiedShareDialog",
			isSequential = false,
			headers = applicationIdHeader(applicationId),
			deserializationStrategy = serializer<ApiCrudResponseWrapper<ApiLoadApplicationCollaboratorsForShareDialogResponse>>(),
		).data
	}

	/**
	 * Unlike the other application paths, this one has no application/ prefix: it is the id
	 * followed by getApplicationScaffoldingData. The body is decoded directly, without the CRUD
	 * wrapper.
	 */
	override suspend fun getApplicationScaffoldingData(applicationId: ApplicationId): ApiApplicationScaffoldingData {
		return coreAirtableHttpClient.makeRequest(
			requestMethod = HttpMethod.Get,
			requestPath = "${applicationId.toString()}/getApplicationScaffoldingData",
			isSequential = false,
			headers = applicationIdHeader(applicationId),
			deserializationStrategy = serializer(),
		)
	}

	/**
	 * Invites every email and group id in one request at a single permission level. The message is
	 * wrapped with asApiOptional, and the entry point is always ANDROID_INVITE_TO_APPLICATION,
	 * which callers cannot change. The result is the map taken from the response's data field, and
	 * empty emails and groupIds lists are still sent as they are.
	 */
	override suspend fun multiShareAndInviteToApplication(
		applicationId: ApplicationId,
		permissionLevel: ApiPermissionLevel,
		message: String,
		emails: List<String>,
		groupIds: List<UserGroupId>
	): Map<String, ApiShareResponse> {
		return coreAirtableHttpClient.makeRequest(
			requestMethod = HttpMethod.Post,
			requestPath = "application/${applicationId.toString()}/multiShareAndInvite",
			isSequential = true,
			headers = applicationIdHeader(applicationId),
			stringifiedObjectParamsJson = coreAirtableHttpClient.json.encodeToString(ApplicationMultiShareAndInviteParams(
				permissionLevel = permissionLevel,
				message = message.asApiOptional(),
				shareEntrypoint = ApiInviteEntrypoint.ANDROID_INVITE_TO_APPLICATION.asApiOptional(),
				emails = emails,
				groupIds = groupIds,
			)),
			deserializationStrategy = serializer<ApiCrudResponseWrapper<Map<String, ApiShareResponse>>>(),
		).data
	}

	/**
	 * Removes one collaborator, identified by user id, and reads no response.
	 */
	override suspend fun unshareApplication(applicationId: ApplicationId, collaboratorUserId: String) {
		coreAirtableHttpClient.makeRequestWithoutResponse(
			requestMethod = HttpMethod.Post,
			requestPath = "application/${applicationId.toString()}/unshare",
			isSequential = true,
			headers = applicationIdHeader(applicationId),
			stringifiedObjectParamsJson = coreAirtableHttpClient.json.encodeToString(ApplicationUnshareParams(collaboratorUserId = collaboratorUserId)),
		)
	}

	companion object {
		/**
		 * Fixed path for loadTemplateMetadata, the only request here whose path has no application
		 * id.
		 */
		private const val PATH_TEMPLATE_METADATA = "mobileTemplatesMetadata"
	}
}
