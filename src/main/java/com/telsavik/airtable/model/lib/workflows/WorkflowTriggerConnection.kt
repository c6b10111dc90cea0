/*
 * Ties an application id to the source of a workflow trigger, under its own connection id.
 */
package com.telsavik.airtable.model.lib.workflows

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.WorkflowTriggerConnectionId

data class WorkflowTriggerConnection(
  val id: WorkflowTriggerConnectionId,
  val applicationId: ApplicationId,
  val sourceIdentifier: SourceIdentifier
)
