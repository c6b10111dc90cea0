/*
 * Enumerates the four possible outcomes of a workflow execution.
 */
package com.telsavik.airtable.model.lib.workflows

enum class WorkflowExecutionResult {
  COMPLETE, FAILURE, CANCELED, UNKNOWN;
}
