/*
 * Serializable response carrying a single WorkflowExecutionId under the workflowExecutionId key.
 */
package com.telsavik.http.models.workflows

import com.telsavik.airtable.core.lib.basevalues.WorkflowExecutionId
import kotlinx.serialization.Serializable

@Serializable
data class ApiWorkflowTriggerConnectionResponse(
    val workflowExecutionId: WorkflowExecutionId
)
