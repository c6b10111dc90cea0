/*
 * Describes opening the run history panel as a beacon event that carries only the workflow id
 * under a fixed name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Emitted when the run history panel is opened.
 */
data class AutomationsRunHistoryOpenBeaconEvent(
    val workflowId: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "automations.runHistory.open"

    override fun toMap(): Map<String, Any> = mapOf(
        "workflowId" to workflowId,
    )
}
