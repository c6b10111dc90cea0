/*
 * Describes entering fullscreen on an automation with a workflow id that may be null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AutomationsAutomationEnterFullscreenClickBeaconEvent(
    val workflowId: String?,
) : BeaconEventProperties {
    override val optionalFields = listOf("workflowId")
    override val canonicalEventName = "automations.automation.enter.fullscreen.click"

    override fun toMap(): Map<String, Any?> = buildMap {
        put("workflowId", workflowId)
    }.filter {
        // Keeps an entry unless its value is null and its key is listed optional, so a null
        // workflowId gives an empty map.
        it.value != null || !optionalFields.contains(it.key)
    }
}
