/*
 * Ties a workflow trigger connection to its source, a button element on a page, within one
 * application.
 */
package com.telsavik.http.models.workflows

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.WorkflowTriggerConnectionId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When serialized polymorphically as ApiWorkflowTriggerConnection, this name marks the subtype
 * instead of the class name.
 */
@SerialName("pageButtonElement")
@Serializable
data class ApiPageButtonElementWorkflowTriggerConnection(
    val id: WorkflowTriggerConnectionId,
    val applicationId: ApplicationId,
    val sourceIdentifier: ApiPageButtonElementSourceIdentifier,
) : ApiWorkflowTriggerConnection
