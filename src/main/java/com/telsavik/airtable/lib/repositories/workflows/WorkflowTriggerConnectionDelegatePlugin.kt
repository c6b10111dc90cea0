/*
 * Stores workflow trigger connections in a shared repository map keyed by source identifier and
 * streams the connection for one page button. Writes and reads both go through the repository's
 * workflowTriggerConnectionsBySourceIdentifier state, so a connection added here reaches every
 * stream watching its source.
 */
package com.telsavik.airtable.lib.repositories.workflows

import com.telsavik.airtable.core.lib.basevalues.PageElementId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.model.lib.workflows.PageButtonElementSourceIdentifier
import com.telsavik.airtable.model.lib.workflows.WorkflowTriggerConnection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

class WorkflowTriggerConnectionDelegatePlugin(
    private val coreWorkflowTriggerConnectionsRepository: CoreWorkflowTriggerConnectionsRepository,
): WorkflowTriggerConnectionDelegate {
    /**
     * Merges the batch in one atomic update. A new entry replaces an old one with the same source
     * identifier, and within the batch associateBy keeps the later of two duplicates.
     */
    override fun addOrUpdateWorkflowTriggerConnections(workflowTriggerConnections: List<WorkflowTriggerConnection>) {
        coreWorkflowTriggerConnectionsRepository
            .workflowTriggerConnectionsBySourceIdentifier
            .update { oldMap ->
                oldMap + workflowTriggerConnections.associateBy { it.sourceIdentifier }
            }
    }

    override fun streamPageButtonElementWorkflowTriggerConnection(
        pageId: String,
        buttonPageElementId: String,
    ): Flow<WorkflowTriggerConnection?> {
        val sourceIdentifier = PageButtonElementSourceIdentifier(PageElementId(buttonPageElementId), PageId(pageId))
        // Emits null while no connection is stored for this page and button.
        return coreWorkflowTriggerConnectionsRepository
            .workflowTriggerConnectionsBySourceIdentifier
            .map { it[sourceIdentifier] }
    }
}
