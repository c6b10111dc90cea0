/*
 * Declares suspend calls that start a workflow for a row and read the status of that run.
 */
package com.telsavik.http.lib.client

import com.telsavik.airtable.core.lib.basevalues.WorkflowExecutionId
import com.telsavik.airtable.core.lib.basevalues.WorkflowTriggerConnectionId
import com.telsavik.http.models.interfaces.ApiPagesContext
import com.telsavik.http.models.workflows.ApiWorkflowExecutionStatus

interface WorkflowAirtableHttpClientDelegate {
	suspend fun triggerWorkflow(
		applicationId: String,
		rowId: String,
		workflowTriggerConnectionId: WorkflowTriggerConnectionId,
		pagesContext: ApiPagesContext?,
	): WorkflowExecutionId

	/**
	 * Takes the same application, row and connection ids as triggerWorkflow, plus the execution id
	 * that call returned.
	 */
	suspend fun readWorkflowExecutionStatus(
		applicationId: String,
		rowId: String,
		workflowTriggerConnectionId: WorkflowTriggerConnectionId,
		workflowExecutionId: WorkflowExecutionId,
		pagesContext: ApiPagesContext?,
	): ApiWorkflowExecutionStatus
}
