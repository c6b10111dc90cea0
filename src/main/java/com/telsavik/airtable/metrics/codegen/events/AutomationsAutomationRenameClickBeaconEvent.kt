/*
 * Describes a rename click on an automation by its workflow id and an origin string, both required
 * and both always placed in the map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AutomationsAutomationRenameClickBeaconEvent(
    val workflowId: String,
    val origin: String,
) : BeaconEventProperties {
    override val canonicalEventName = "automations.automation.rename.click"

    override fun toMap(): Map<String, Any?> = buildMap {
        put("workflowId", workflowId)
        put("origin", origin)
    }
}
