/*
 * Exposes workflow trigger connections, keyed by source identifier, as a mutable state flow that
 * callers read and replace directly.
 */
package com.telsavik.airtable.lib.repositories.workflows

import com.telsavik.airtable.model.lib.workflows.SourceIdentifier
import com.telsavik.airtable.model.lib.workflows.WorkflowTriggerConnection
import kotlinx.coroutines.flow.MutableStateFlow

interface CoreWorkflowTriggerConnectionsRepository {
    val workflowTriggerConnectionsBySourceIdentifier: MutableStateFlow<Map<SourceIdentifier, WorkflowTriggerConnection>>
}
