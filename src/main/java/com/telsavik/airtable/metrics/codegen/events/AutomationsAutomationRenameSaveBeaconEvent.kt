/*
 * Describes saving an automation rename, carrying only the required workflow id, which is always
 * put in the one-entry map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AutomationsAutomationRenameSaveBeaconEvent(
    val workflowId: String,
) : BeaconEventProperties {
    override val canonicalEventName = "automations.automation.rename.save"

    override fun toMap(): Map<String, Any?> = buildMap {
        put("workflowId", workflowId)
    }
}
