/*
 * Describes an automation-open event by a required workflow id and application surface, both
 * non-null, so toMap applies no optional-field filtering.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AutomationsAutomationOpenBeaconEvent(
    val workflowId: String,
    val applicationSurface: String,
) : BeaconEventProperties {
    override val canonicalEventName = "automations.automation.open"

    override fun toMap(): Map<String, Any?> = buildMap {
        put("workflowId", workflowId)
        put("applicationSurface", applicationSurface)
    }
}
