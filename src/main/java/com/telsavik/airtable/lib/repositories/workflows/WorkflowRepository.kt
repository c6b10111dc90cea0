/*
 * Combines trigger-connection storage and workflow triggering in one injectable type by delegating
 * each interface to its own implementation.
 */
package com.telsavik.airtable.lib.repositories.workflows

import javax.inject.Inject

class WorkflowRepository @Inject constructor(
	coreWorkflowTriggerConnectionsRepository: CoreWorkflowTriggerConnectionsRepository,
	triggerWorkflowPlugin: TriggerWorkflowPlugin,
): WorkflowTriggerConnectionDelegate by WorkflowTriggerConnectionDelegatePlugin(
	coreWorkflowTriggerConnectionsRepository,
	), TriggerWorkflowDelegate by triggerWorkflowPlugin
