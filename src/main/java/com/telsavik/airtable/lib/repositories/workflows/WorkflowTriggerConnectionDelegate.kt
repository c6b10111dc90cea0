/*
 * Declares batch saving of trigger connections, and observing the connection for one button
 * element on a page as a flow that may emit null.
 */
package com.telsavik.airtable.lib.repositories.workflows

import com.telsavik.airtable.model.lib.workflows.WorkflowTriggerConnection

import kotlinx.coroutines.flow.Flow

interface WorkflowTriggerConnectionDelegate {
    fun addOrUpdateWorkflowTriggerConnections(workflowTriggerConnections: List<WorkflowTriggerConnection>)
    fun streamPageButtonElementWorkflowTriggerConnection(
        pageId: String,
        buttonPageElementId: String
    ): Flow<WorkflowTriggerConnection?>
}
