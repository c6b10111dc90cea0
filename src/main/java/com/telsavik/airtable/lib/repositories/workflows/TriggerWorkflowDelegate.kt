/*
 * Declares a suspend call that triggers a workflow for one row through a trigger connection and
 * resumes with its WorkflowExecutionResult; pagesContext defaults to null.
 */
package com.telsavik.airtable.lib.repositories.workflows

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.model.lib.workflows.WorkflowExecutionResult
import com.telsavik.http.models.interfaces.ApiPagesContext

interface TriggerWorkflowDelegate {
  suspend fun triggerWorkflowAndAwaitCompletion(
    applicationId: ApplicationId,
    rowId: String,
    workflowTriggerConnectionId: String,
    pagesContext: ApiPagesContext? = null,
  ): WorkflowExecutionResult
}
