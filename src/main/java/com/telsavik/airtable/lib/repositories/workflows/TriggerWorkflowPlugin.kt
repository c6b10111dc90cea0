/*
 * Starts a workflow execution over HTTP, then polls its status until it stops being in progress,
 * and maps the last status to a WorkflowExecutionResult. The public method gets an execution id
 * from the trigger call and passes it to the private polling loop, which runs on the default
 * dispatcher. HTTP errors in either phase are caught and become a result rather than being thrown.
 */
package com.telsavik.airtable.lib.repositories.workflows

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.WorkflowExecutionId
import com.telsavik.airtable.core.lib.basevalues.WorkflowTriggerConnectionId
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.libcouroutine.DefaultDispatcher
import com.telsavik.airtable.model.lib.workflows.WorkflowExecutionResult
import com.telsavik.http.lib.client.AirtableHttpClient
import com.telsavik.http.lib.client.AirtableHttpException
import com.telsavik.http.models.interfaces.ApiPagesContext
import com.telsavik.http.models.workflows.ApiWorkflowExecutionStatus

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import kotlin.time.DurationUnit
import kotlin.time.toDuration

class TriggerWorkflowPlugin @Inject constructor(
	private val httpClient: AirtableHttpClient,
	@DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher,
	private val exceptionLogger: ExceptionLogger,
): TriggerWorkflowDelegate {
	/**
	 * Triggers the workflow and waits until its execution is no longer in progress.
	 * An HTTP error while triggering is reported and treated as a failure.
	 */
	override suspend fun triggerWorkflowAndAwaitCompletion(
		applicationId: ApplicationId,
		rowId: String,
		workflowTriggerConnectionId: String,
		pagesContext: ApiPagesContext?,
	): WorkflowExecutionResult {
		// Only AirtableHttpException is caught here; any other exception from the trigger call
		// reaches the caller.
		val workflowExecutionId = try {
			httpClient.triggerWorkflow(
				applicationId.stringValue,
				rowId,
				WorkflowTriggerConnectionId(workflowTriggerConnectionId),
				pagesContext,
			)
		} catch (e: AirtableHttpException) {
			exceptionLogger.reportNonFatalException(e, "Error while executing workflow")
			// Returns early, so no polling happens when no execution id was obtained.
			return WorkflowExecutionResult.FAILURE
		}
		return pollExecutionStatusWhileInProgress(
			applicationId.stringValue,
			rowId,
			pagesContext,
			workflowTriggerConnectionId,
			workflowExecutionId,
		)
	}

	/**
	 * Polls the execution status endpoint while the execution is in progress.
	 * Timeouts are not reported; any HTTP error results in an unknown outcome.
	 */
	private suspend fun pollExecutionStatusWhileInProgress(
		applicationId: String,
		rowId: String,
		pagesContext: ApiPagesContext?,
		workflowTriggerConnectionId: String,
		workflowExecutionId: WorkflowExecutionId,
	): WorkflowExecutionResult {
		// Declared outside withContext so that the last value read inside the loop is still
		// visible when the result is mapped below.
		var status: ApiWorkflowExecutionStatus? = null
		try {
			withContext(defaultDispatcher) {
				do {
					status = httpClient.readWorkflowExecutionStatus(
						applicationId,
						rowId,
						WorkflowTriggerConnectionId(workflowTriggerConnectionId),
						workflowExecutionId,
						pagesContext = pagesContext,
					)

					// The wait follows every read, including the one that ends the loop. An
					// execution that has already finished on the first read still returns after
					// about three seconds.
					delay(POLLING_INTERVAL)
				} while (status == ApiWorkflowExecutionStatus.IN_PROGRESS)
			}
		} catch (e: AirtableHttpException) {
			// Timeouts still yield UNKNOWN, but only non-timeout errors are reported.
			if (!e.isTimeout()) {
				exceptionLogger.reportNonFatalException(e, "Error while executing workflow")
			}
			return WorkflowExecutionResult.UNKNOWN
		}
		// IN_PROGRESS cannot reach here because the loop exits only on another status; any status
		// not listed maps to UNKNOWN.
		return when (status) {
			ApiWorkflowExecutionStatus.SUCCESS -> WorkflowExecutionResult.COMPLETE
			ApiWorkflowExecutionStatus.FAILURE -> WorkflowExecutionResult.FAILURE
			ApiWorkflowExecutionStatus.CANCELED -> WorkflowExecutionResult.CANCELED
			else -> WorkflowExecutionResult.UNKNOWN
		}
	}

	companion object {
		private val POLLING_INTERVAL = 3.toDuration(DurationUnit.SECONDS)
	}
}
