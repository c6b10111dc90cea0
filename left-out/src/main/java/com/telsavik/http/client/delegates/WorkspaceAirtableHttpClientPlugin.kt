/*
 * Carries out workspace operations as POSTs through the shared CoreAirtableHttpClient. Each
 * request carries two query parameters: a fresh requestId from generateRequestId and the client's
 * secretSocketId. No application headers are sent. Only addApplicationAsClone reads a response: it
 * decodes the body as an ApiCrudResponseWrapper around an ApplicationId and returns the wrapped
 * data. createEmptyWorkspace is the only call sent with isRawRequest set to false.
 */
package com.telsavik.http.client.delegates

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.core.lib.basevalues.generateRequestId
import com.telsavik.http.client.CoreAirtableHttpClient
import com.telsavik.http.client.params.MoveApplicationParams
import com.telsavik.http.client.params.WorkspaceAddApplicationAsCloneParams
import com.telsavik.http.client.params.WorkspaceCreateObjectParams
import com.telsavik.http.models.ApiCrudResponseWrapper
import io.ktor.http.HttpMethod

internal class WorkspaceAirtableHttpClientPlugin(private val coreAirtableHttpClient: CoreAirtableHttpClient) : WorkspaceAirtableHttpClientDelegate {
	override suspend fun createEmptyWorkspace(
		workspaceId: String,
		name: String,
	) {
		coreAirtableHttpClient.makeRequestWithoutResponse(
			method = HttpMethod.Post,
			path = "workspace/$workspaceId/create",
			isRawRequest = false,
			queryParams = mapOf(
				"requestId" to generateRequestId(),
				"secretSocketId" to coreAirtableHttpClient.secretSocketId,
			),
			body = WorkspaceCreateObjectParams(
				name = name,
			),
		)
	}

	/**
	 * Returns the id of the newly created clone, taken from the data field of the decoded wrapper;
	 * decoding errors are not caught here.
	 */
	override suspend fun addApplicationAsClone(
		workspaceId: String,
		applicationIdToClone: ApplicationId,
		shouldDuplicateComments: Boolean,
		shouldDuplicateRows: Boolean,
	): ApplicationId = coreAirtableHttpClient.makeRequest(
		method = HttpMethod.Post,
		path = "workspace/$workspaceId/addApplicationAsClone",
		isRawRequest = true,
		queryParams = mapOf(
			"requestId" to generateRequestId(),
			"secretSocketId" to coreAirtableHttpClient.secretSocketId,
		),
		body = WorkspaceAddApplicationAsCloneParams(
			applicationId = applicationIdToClone.value,
			shouldDuplicateComments = shouldDuplicateComments,
			shouldDuplicateRows = shouldDuplicateRows
		),
		decodeFromJsonStrategy = ApiCrudResponseWrapper.serializer(ApplicationId.serializer()),
	).data

	/**
	 * The path uses the source workspace, while the target workspace and the position within it go
	 * in the body.
	 */
	override suspend fun moveApplication(
		applicationId: ApplicationId,
		workspaceId: WorkspaceId,
		targetWorkspaceId: WorkspaceId,
		targetIndex: Int,
	) {
		coreAirtableHttpClient.makeRequestWithoutResponse(
			method = HttpMethod.Post,
			path = "workspace/${workspaceId.toString()}/moveApplication",
			isRawRequest = true,
			queryParams = mapOf(
				"requestId" to generateRequestId(),
				"secretSocketId" to coreAirtableHttpClient.secretSocketId,
			),
			body = MoveApplicationParams(
				applicationId = applicationId.value,
				targetWorkspaceId = targetWorkspaceId.value,
				targetIndex = targetIndex,
			),
		)
	}
}
