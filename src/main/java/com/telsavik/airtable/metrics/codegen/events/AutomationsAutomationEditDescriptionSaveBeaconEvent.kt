/*
 * Describes a description-save event by its required workflow id, exposed as a one-entry map under
 * a fixed event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AutomationsAutomationEditDescriptionSaveBeaconEvent(
    val workflowId: String,
) : BeaconEventProperties {
    override val canonicalEventName = "automations.automation.editDescription.save"

    override fun toMap(): Map<String, Any?> = buildMap {
        put("workflowId", workflowId)
    }
}
