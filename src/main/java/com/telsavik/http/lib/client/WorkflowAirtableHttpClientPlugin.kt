/*
 * Implements the workflow delegate on top of CoreAirtableHttpClient and keeps no state besides
 * that client. Each call merges the common headers, targets a path under
 * workflowTriggerConnection/<id>, adds a fresh requestId parameter and returns one field from the
 * data of an ApiCrudResponseWrapper. The execution id returned by triggerWorkflow is the one
 * readWorkflowExecutionStatus expects.
 */
package com.telsavik.http.lib.client

import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.WorkflowExecutionId
import com.telsavik.airtable.core.lib.basevalues.WorkflowTriggerConnectionId
import com.telsavik.http.lib.client.params.TriggerWorkflowParams
import com.telsavik.http.models.ApiCrudResponseWrapper
import com.telsavik.http.models.interfaces.ApiPagesContext
import com.telsavik.http.models.workflows.ApiReadWorkflowExecutionStatusResponse
import com.telsavik.http.models.workflows.ApiWorkflowExecutionStatus
import com.telsavik.http.models.workflows.ApiWorkflowTriggerConnectionResponse
import io.ktor.http.HttpMethod

class WorkflowAirtableHttpClientPlugin(
	private val coreAirtableHttpClient: CoreAirtableHttpClient,
) : WorkflowAirtableHttpClientDelegate {
	override suspend fun triggerWorkflow(
		applicationId: String,
		rowId: String,
		workflowTriggerConnectionId: WorkflowTriggerConnectionId,
		pagesContext: ApiPagesContext?,
	): WorkflowExecutionId {
		val headers = commonHeaders(applicationId, pagesContext)
		val url = "workflowTriggerConnection/$workflowTriggerConnectionId/triggerWorkflow"
		// Only the row id is sent.
		val parameters = TriggerWorkflowParams(RowId(rowId))
		// generatedRequestIdParameter runs on every call, so even a repeated trigger for the same
		// row carries a new requestId.
		val result = coreAirtableHttpClient.makeRequest<TriggerWorkflowParams, ApiCrudResponseWrapper<ApiWorkflowTriggerConnectionResponse>>(
			requestMethod = HttpMethod.Post,
			requestPath = url,
			objectParams = parameters,
			parameters = generatedRequestIdParameter(),
			headers = headers,
)

		// Only the execution id is kept from the wrapped response.
		return result.data.workflowExecutionId
	}

	override suspend fun readWorkflowExecutionStatus(
		applicationId: String,
		rowId: String,
		workflowTriggerConnectionId: WorkflowTriggerConnectionId,
		workflowExecutionId: WorkflowExecutionId,
		pagesContext: ApiPagesContext?,
	): ApiWorkflowExecutionStatus {
		val headers = commonHeaders(applicationId, pagesContext)
		val url = "workflowTriggerConnection/$workflowTriggerConnectionId/readExecutionStatus"
		// The execution id goes into the query map together with the generated requestId, because
		// this GET sends no body object.
		val parameters = mapOf("workflowExecutionId" to workflowExecutionId)
		val result =
			coreAirtableHttpClient.makeRequest<ApiCrudResponseWrapper<ApiReadWorkflowExecutionStatusResponse>>(
				requestMethod = HttpMethod.Get,
				requestPath = url,
				parameters = parameters + generatedRequestIdParameter(),
				headers = headers,
)
		return result.data.status
	}
}
