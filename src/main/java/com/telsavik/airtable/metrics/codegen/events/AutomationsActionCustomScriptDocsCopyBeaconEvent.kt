/*
 * Marks a copy from the custom-script docs of an automation action, carrying the action id and the
 * example id.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

// AUTO-GENERATED: Do not modify this file directly.
data class AutomationsActionCustomScriptDocsCopyBeaconEvent(
    val workflowActionId: String,
    val exampleId: String,
) : BeaconEventProperties {
    override val canonicalEventName = "automations.action.customScript.docs.copy"

    override fun toMap(): Map<String, Any?> {
        // Two entries, keyed exactly as the properties are named.
        return mapOf(
            "workflowActionId" to workflowActionId,
            "exampleId" to exampleId,
        )
    }
}
