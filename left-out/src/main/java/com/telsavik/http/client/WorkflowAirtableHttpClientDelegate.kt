/*
 * Declares the two suspend calls for starting a workflow run on a row and polling it; the id
 * returned by triggerWorkflow is what readWorkflowExecutionStatus takes.
 */
package com.telsavik.http.client

import com.telsavik.airtable.core.lib.basevalues.WorkflowExecutionId
import com.telsavik.airtable.core.lib.basevalues.WorkflowTriggerConnectionId
import com.telsavik.http.models.workflows.ApiWorkflowExecutionStatus

interface WorkflowAirtableHttpClientDelegate {
    suspend fun triggerWorkflow(applicationId: String, rowId: String, workflowTriggerConnectionId: WorkflowTriggerConnectionId): WorkflowExecutionId
    /**
     * Needs the same application and trigger connection used to start the execution.
     */
    suspend fun readWorkflowExecutionStatus(
        applicationId: String,
        rowId: String,
        workflowTriggerConnectionId: WorkflowTriggerConnectionId,
        workflowExecutionId: WorkflowExecutionId
    ): ApiWorkflowExecutionStatus
}
