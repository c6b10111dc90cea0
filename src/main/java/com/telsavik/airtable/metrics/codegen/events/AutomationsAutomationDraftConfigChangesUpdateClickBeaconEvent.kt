/*
 * Represents a click on updating draft config changes as a beacon event tied to one workflow.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AutomationsAutomationDraftConfigChangesUpdateClickBeaconEvent(
    val workflowId: String,
    val doesWorkflowEditSyncedColumns: Boolean,
) : BeaconEventProperties {
    override val canonicalEventName = "automations.automation.draftConfigChanges.update.click"

    /**
     * The Boolean flag is boxed here, since the map's values are typed Any.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "workflowId" to workflowId,
        "doesWorkflowEditSyncedColumns" to doesWorkflowEditSyncedColumns,
    )
}
