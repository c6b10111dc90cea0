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

/**
 * Each method maps to one endpoint under workspace/{workspaceId}. All requests go through the
 * shared CoreAirtableHttpClient.
 */
class WorkspaceAirtableHttpClientPlugin(private val coreAirtableHttpClient: CoreAirtableHttpClient) : WorkspaceAirtableHttpClientDelegate {

	override suspend fun createEmptyWorkspace(
		workspaceId: WorkspaceId,
		name: String,
	) {
		// requireAuthentication is false here, while every other POST in this class requires it.
		// The call still sends the requestId and secretSocketId headers.
		coreAirtableHttpClient.makeRequestWithoutResponse(
			method = HttpMethod.Post,
			endpoint = "workspace/$workspaceId/create",
			requireAuthentication = false,
			requestBody = WorkspaceCreateObjectParams(name = name),
			headerParams = mapOf(
				"requestId" to AirtableElementUtils.generateRequestId(),
				"secretSocketId" to coreAirtableHttpClient.secretSocketId
			)
		)
	}

	override suspend fun addApplicationAsClone(
		workspaceId: WorkspaceId,
		applicationIdToClone: String,
		shouldDuplicateComments: Boolean,
		shouldDuplicateRows: Boolean
	): ApplicationId {
		// Only the data field of the response wrapper is returned, so any other content of the
		// wrapper is dropped here.
		return coreAirtableHttpClient.makeRequest<ApplicationId, WorkspaceAddApplicationAsCloneParams>(
			method = HttpMethod.Post,
			endpoint = "workspace/$workspaceId/addApplicationAsClone",
			requireAuthentication = true,
			requestBody = WorkspaceAddApplicationAsCloneParams(
				applicationIdToClone = applicationIdToClone,
				shouldDuplicateComments = shouldDuplicateComments,
				shouldDuplicateRows = shouldDuplicateRows,
			),
			headerParams = mapOf(
				"requestId" to AirtableElementUtils.generateRequestId(),
				"secretSocketId" to coreAirtableHttpClient.secretSocketId
			)
		).data
	}

	override suspend fun moveApplication(
		applicationId: String,
		workspaceId: WorkspaceId,
		targetWorkspaceId: String,
		targetIndex: Int?,
	) {
		coreAirtableHttpClient.makeRequestWithoutResponse(
			method = HttpMethod.Post,
			endpoint = "workspace/$workspaceId/moveApplication",
			requireAuthentication = true,
			requestBody = MoveApplicationParams(
				applicationId = applicationId,
				targetWorkspaceId = targetWorkspaceId,
				targetIndex = targetIndex.asApiOptional(),
			),
			headerParams = mapOf(
				"requestId" to AirtableElementUtils.generateRequestId(),
				"secretSocketId" to coreAirtableHttpClient.secretSocketId
			)
		)
	}

	override suspend fun addApplicationAsTemplateClone(
		workspaceId: WorkspaceId,
		templateId: String,
		shouldDuplicateRows: Boolean
	): ApplicationId {
		// Unlike the other POST calls here, no requestId or secretSocketId header is passed. The
		// third argument is sent as null, and shouldDuplicateRows is wrapped with asApiOptional.
		return coreAirtableHttpClient.makeRequest<ApplicationId, WorkspaceAddApplicationAsTemplateCloneParams>(
			method = HttpMethod.Post,
			endpoint = "workspace/$workspaceId/addApplicationAsTemplateClone",
			requireAuthentication = true,
			requestBody = WorkspaceAddApplicationAsTemplateCloneParams(
				templateId,
				shouldDuplicateRows.asApiOptional(),
				null,
			)
		).data
	}


	override suspend fun loadWorkspaceCollaboratorsForShareDialog(workspaceId: WorkspaceId): ApiLoadWorkspaceCollaboratorsForShareDialogResponse {
		// This is the only GET in this class, so it has no request body. Unit is given as the body
		// type, and authentication is not required.
		return coreAirtableHttpClient.makeRequest<ApiLoadWorkspaceCollaboratorsForShareDialogResponse, Unit>(
			method = HttpMethod.Get,
			endpoint = "workspace/$workspaceId/readCollaboratorsForUnifiedShareDialog",
			requireAuthentication = false
		).data
	}

	override suspend fun multiShareAndInviteToWorkspace(workspaceId: WorkspaceId, permissionLevel: ApiPermissionLevel, message: String, emails: List<String>, groupIds: List<UserGroupId>): Map<String, ApiShareResponse> {
		return coreAirtableHttpClient.makeRequest<Map<String, ApiShareResponse>, WorkspaceMultiShareAndInviteParams>(
			method = HttpMethod.Post,
			endpoint = "workspace/$workspaceId/multiShareAndInvite",
			requireAuthentication = true,
			requestBody = WorkspaceMultiShareAndInviteParams(
				permissionLevel, message.asApiOptional(), ApiInviteEntrypoint.ANDROID_INVITE_TO_WORKSPACE.asApiOptional(), emails, groupIds
			)
		).data
	}

	override suspend fun unshareWorkspace(workspaceId: WorkspaceId, collaboratorUserId: String) {
		return coreAirtableHttpClient.makeRequestWithoutResponse(
			method = HttpMethod.Post,
			endpoint = "workspace/$workspaceId/unshare",
			requireAuthentication = true,
			requestBody = WorkspaceUnshareParams(collaboratorUserId = collaboratorUserId)
		)
	}

	override suspend fun updateName(workspaceId: WorkspaceId, name: String) {
		return coreAirtableHttpClient.makeRequestWithoutResponse(
			method = HttpMethod.Post,
			endpoint = "workspace/$workspaceId/updateName",
			requireAuthentication = true,
			requestBody = WorkspaceUpdateNameParams(name = name)
		)
	}
}
