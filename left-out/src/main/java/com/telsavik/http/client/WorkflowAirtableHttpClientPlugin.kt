/*
 * Carries out the workflow calls through a shared CoreAirtableHttpClient. Each method builds a
 * path from the trigger connection id, attaches applicationIdHeader(applicationId) and encodes a
 * JSON body with that client's json. It then passes an ApiCrudResponseWrapper serializer and keeps
 * one field from the wrapper's data. No state is kept here beyond the injected client.
 */
package com.telsavik.http.client

import com.telsavik.airtable.core.lib.basevalues.WorkflowExecutionId
import com.telsavik.airtable.core.lib.basevalues.WorkflowTriggerConnectionId
import com.telsavik.http.client.params.TriggerWorkflowParams
import com.telsavik.http.models.ApiCrudResponseWrapper
import com.telsavik.http.models.workflows.ApiReadWorkflowExecutionStatusResponse
import com.telsavik.http.models.workflows.ApiWorkflowExecutionStatus
import com.telsavik.http.models.workflows.ApiWorkflowTriggerConnectionResponse
import io.ktor.http.HttpMethod
import kotlinx.serialization.encodeToString

/**
 * Holds only the shared client, whose json instance also encodes the request bodies.
 */
class WorkflowAirtableHttpClientPlugin(
    private val coreAirtableHttpClient: CoreAirtableHttpClient
) : WorkflowAirtableHttpClientDelegate {
    /**
     * Starts a run of the workflow behind the trigger connection for rowId and returns the new
     * execution id, which readWorkflowExecutionStatus later needs.
     */
    override suspend fun triggerWorkflow(
        applicationId: String,
        rowId: String,
        workflowTriggerConnectionId: WorkflowTriggerConnectionId
    ): WorkflowExecutionId {
        // The fourth positional argument is an empty map; rowId travels in the body as
        // TriggerWorkflowParams, and only data.workflowExecutionId is kept from the wrapped
        // response.
        return coreAirtableHttpClient.makeRequest(
            method = HttpMethod.Post,
            urlPath = "workflowTriggerConnection/${workflowTriggerConnectionId}/triggerWorkflow",
            isCrud = true,
            emptyMap(),
            headers = applicationIdHeader(applicationId),
            body = coreAirtableHttpClient.json.encodeToString(
                TriggerWorkflowParams.serializer(),
                TriggerWorkflowParams(rowId)
            ),
            bodySerializer = ApiCrudResponseWrapper.serializer(ApiWorkflowTriggerConnectionResponse.serializer())
        ).data.workflowExecutionId
    }

    override suspend fun readWorkflowExecutionStatus(
        applicationId: String,
        rowId: String,
        workflowTriggerConnectionId: WorkflowTriggerConnectionId,
        workflowExecutionId: WorkflowExecutionId
    ): ApiWorkflowExecutionStatus {
        // The execution id is sent in a JSON body built from a one-entry map keyed
        // workflowExecutionId, and only data.status is returned from the wrapped response.
        return coreAirtableHttpClient.makeRequest(
            method = HttpMethod.Get,
            urlPath = "workflowTriggerConnection/${workflowTriggerConnectionId}/readExecutionStatus",
            isCrud = true,
            emptyMap(),
            headers = applicationIdHeader(applicationId),
            body = coreAirtableHttpClient.json.encodeToString(
                mapOf("workflowExecutionId" to workflowExecutionId)
            ),
            bodySerializer = ApiCrudResponseWrapper.serializer(ApiReadWorkflowExecutionStatusResponse.serializer())
        ).data.status
    }
}
