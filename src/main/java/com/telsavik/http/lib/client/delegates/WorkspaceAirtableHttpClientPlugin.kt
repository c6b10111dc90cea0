/*
 * Maps workspace operations onto HTTP requests sent through the injected CoreAirtableHttpClient,
 * each to a path of the form workspace/{workspaceId}/{action}. Each method builds one params
 * object, encodes it to a JSON string with the client's json instance, and passes it along with
 * the HTTP method and a sequential flag. Calls that return a value decode an
 * ApiCrudResponseWrapper and hand back only its data field. The rest use
 * makeRequestWithoutResponse and return nothing. Only three of the POST calls add the requestId
 * and secretSocketId headers.
 */
package com.telsavik.http.lib.client.delegates

import com.telsavik.airtable.core.lib.basevalues.AirtableElementUtils
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.UserGroupId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.http.lib.client.CoreAirtableHttpClient
import com.telsavik.http.lib.client.params.MoveApplicationParams
import com.telsavik.http.lib.client.params.WorkspaceAddApplicationAsCloneParams
import com.telsavik.http.lib.client.params.WorkspaceAddApplicationAsTemplateCloneParams
import com.telsavik.http.lib.client.params.WorkspaceCreateObjectParams
import com.telsavik.http.lib.client.params.WorkspaceMultiShareAndInviteParams
import com.telsavik.http.lib.client.params.WorkspaceUnshareParams
import com.telsavik.http.lib.client.params.WorkspaceUpdateNameParams
import com.telsavik.http.models.ApiCrudResponseWrapper
import com.telsavik.http.models.ApiPermissionLevel
import com.telsavik.http.models.common.asApiOptional
import com.telsavik.http.models.interfaces.sharing.ApiInviteEntrypoint
import com.telsavik.http.models.interfaces.sharing.ApiShareResponse
import com.telsavik.http.models.workspace.ApiLoadWorkspaceCollaboratorsForShareDialogResponse

import io.ktor.http.HttpMethod
import kotlinx.serialization.encodeToString
import kotlinx.serialization.serializer
import com.telsavik.airtable.core.lib.basevalues.ExploreApplicationId

/**
 * Holds no state besides the client, and reads json and secretSocketId from it at call time, so
 * any change the client makes to them affects the next request.
 */
class WorkspaceAirtableHttpClientPlugin(private val coreAirtableHttpClient: CoreAirtableHttpClient) : WorkspaceAirtableHttpClientDelegate {

	/**
	 * The caller supplies workspaceId and it goes into the path, so the id of the new workspace is
	 * chosen by the caller; only the name travels in the body.
	 */
	override suspend fun createEmptyWorkspace(
		workspaceId: WorkspaceId,
		name: String,
	) {
		// The call sends the requestId and secretSocketId headers.
		coreAirtableHttpClient.makeRequestWithoutResponse(
			requestMethod = HttpMethod.Post,
			requestPath = "workspace/$workspaceId/create",
			isSequential = true,
			headers = mapOf(
				"requestId" to AirtableElementUtils.generateRequestId(),
				"secretSocketId" to coreAirtableHttpClient.secretSocketId
			),
			stringifiedObjectParamsJson = coreAirtableHttpClient.json.encodeToString(WorkspaceCreateObjectParams(name = name)),
		)
	}

	/**
	 * The ids go into the body as their stringValue, and the decoded wrapper's data is the
	 * ApplicationId the server returns; generateRequestId is called on every invocation, so
	 * retries send a new requestId.
	 */
	override suspend fun addApplicationAsClone(
		workspaceId: WorkspaceId,
		applicationIdToClone: ApplicationId,
		shouldDuplicateComments: Boolean,
		shouldDuplicateRows: Boolean
	): ApplicationId {
		return coreAirtableHttpClient.makeRequest(
			requestMethod = HttpMethod.Post,
			requestPath = "workspace/$workspaceId/addApplicationAsClone",
			isSequential = true,
			headers = mapOf(
				"requestId" to AirtableElementUtils.generateRequestId(),
				"secretSocketId" to coreAirtableHttpClient.secretSocketId
			),
			stringifiedObjectParamsJson = coreAirtableHttpClient.json.encodeToString(WorkspaceAddApplicationAsCloneParams(
				applicationIdToClone = applicationIdToClone.stringValue,
				shouldDuplicateComments = shouldDuplicateComments,
				shouldDuplicateRows = shouldDuplicateRows,
			)),
			deserializationStrategy = serializer<ApiCrudResponseWrapper<ApplicationId>>(),
		).data
	}

	/**
	 * workspaceId in the path names the source workspace, while targetWorkspaceId travels in the
	 * body. The nullable targetIndex goes through asApiOptional, so how an absent index is encoded
	 * depends on that wrapper.
	 */
	override suspend fun moveApplication(
		applicationId: ApplicationId,
		workspaceId: WorkspaceId,
		targetWorkspaceId: WorkspaceId,
		targetIndex: Int?,
	) {
		coreAirtableHttpClient.makeRequestWithoutResponse(
			requestMethod = HttpMethod.Post,
			requestPath = "workspace/$workspaceId/moveApplication",
			isSequential = true,
			headers = mapOf(
				"requestId" to AirtableElementUtils.generateRequestId(),
				"secretSocketId" to coreAirtableHttpClient.secretSocketId
			),
			stringifiedObjectParamsJson = coreAirtableHttpClient.json.encodeToString(MoveApplicationParams(
				applicationId = applicationId.stringValue,
				targetWorkspaceId = targetWorkspaceId.stringValue,
				targetIndex = targetIndex.asApiOptional(),
			)),
		)
	}

	/**
	 * templateId arrives as a plain String and is wrapped in ExploreApplicationId here. Both
	 * params are passed by position, so their order must match the
	 * WorkspaceAddApplicationAsTemplateCloneParams constructor.
	 */
	override suspend fun addApplicationAsTemplateClone(
		workspaceId: WorkspaceId,
		templateId: String,
		shouldDuplicateRows: Boolean
	): ApplicationId {
		// Unlike the other POST calls here, no requestId or secretSocketId header is passed, and
		// shouldDuplicateRows is wrapped with asApiOptional.
		return coreAirtableHttpClient.makeRequest(
			requestMethod = HttpMethod.Post,
			requestPath = "workspace/$workspaceId/addApplicationAsTemplateClone",
			isSequential = true,
			stringifiedObjectParamsJson = coreAirtableHttpClient.json.encodeToString(WorkspaceAddApplicationAsTemplateCloneParams(
				ExploreApplicationId(templateId),
				shouldDuplicateRows.asApiOptional(),
			)),
			deserializationStrategy = serializer<ApiCrudResponseWrapper<ApplicationId>>(),
		).data
	}


	/**
	 * Unlike every other call in this class, it passes isSequential = false. The server path is
	 * readCollaboratorsForUnifiedShareDialog, and the result is the unwrapped data of the
	 * response.
	 */
	override suspend fun loadWorkspaceCollaboratorsForShareDialog(workspaceId: WorkspaceId): ApiLoadWorkspaceCollaboratorsForShareDialogResponse {
		// This is the only GET in this class, so it has no request body.
		return coreAirtableHttpClient.makeRequest(
			requestMethod = HttpMethod.Get,
			requestPath = "workspace/$workspaceId/readCollaboratorsForUnifiedShareDialog",
			isSequential = false,
			deserializationStrategy = serializer<ApiCrudResponseWrapper<ApiLoadWorkspaceCollaboratorsForShareDialogResponse>>(),
		).data
	}

	/**
	 * The invite entrypoint is always ANDROID_INVITE_TO_WORKSPACE, and the nullable message goes
	 * through asApiOptional. All five params are positional, so their order must match
	 * WorkspaceMultiShareAndInviteParams. The emails and groupIds lists are sent as given,
	 * including when empty. The returned map's String keys come straight from the server response.
	 */
	override suspend fun multiShareAndInviteToWorkspace(workspaceId: WorkspaceId, permissionLevel: ApiPermissionLevel, message: String?, emails: List<String>, groupIds: List<UserGroupId>): Map<String, ApiShareResponse> {
		return coreAirtableHttpClient.makeRequest(
			requestMethod = HttpMethod.Post,
			requestPath = "workspace/$workspaceId/multiShareAndInvite",
			isSequential = true,
			stringifiedObjectParamsJson = coreAirtableHttpClient.json.encodeToString(WorkspaceMultiShareAndInviteParams(
				permissionLevel, message.asApiOptional(), ApiInviteEntrypoint.ANDROID_INVITE_TO_WORKSPACE.asApiOptional(), emails, groupIds
			)),
			deserializationStrategy = serializer<ApiCrudResponseWrapper<Map<String, ApiShareResponse>>>(),
		).data
	}

	/**
	 * collaboratorUserId is a plain String and not a typed id, and it is sent in the body. This
	 * call passes no requestId or secretSocketId header.
	 */
	override suspend fun unshareWorkspace(workspaceId: WorkspaceId, collaboratorUserId: String) {
		return coreAirtableHttpClient.makeRequestWithoutResponse(
			requestMethod = HttpMethod.Post,
			requestPath = "workspace/$workspaceId/unshare",
			isSequential = true,
			stringifiedObjectParamsJson = coreAirtableHttpClient.json.encodeToString(WorkspaceUnshareParams(collaboratorUserId = collaboratorUserId)),
		)
	}

	/**
	 * Sends the name unchanged in WorkspaceUpdateNameParams, without the requestId and
	 * secretSocketId headers. The returned value is just the Unit from makeRequestWithoutResponse.
	 */
	override suspend fun updateName(workspaceId: WorkspaceId, name: String) {
		return coreAirtableHttpClient.makeRequestWithoutResponse(
			requestMethod = HttpMethod.Post,
			requestPath = "workspace/$workspaceId/updateName",
			isSequential = true,
			stringifiedObjectParamsJson = coreAirtableHttpClient.json.encodeToString(WorkspaceUpdateNameParams(name = name)),
		)
	}
}
