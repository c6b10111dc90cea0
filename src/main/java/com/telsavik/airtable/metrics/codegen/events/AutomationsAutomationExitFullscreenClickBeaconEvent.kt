/*
 * Mirrors the enter-fullscreen event for leaving fullscreen, with the same nullable workflow id.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AutomationsAutomationExitFullscreenClickBeaconEvent(
    val workflowId: String?,
) : BeaconEventProperties {
    override val optionalFields = listOf("workflowId")
    override val canonicalEventName = "automations.automation.exit.fullscreen.click"

    override fun toMap(): Map<String, Any?> = buildMap {
        put("workflowId", workflowId)
    }.filter {
        // Null entries survive only for keys absent from optionalFields, so workflowId = null is
        // omitted rather than kept as a null entry.
        it.value != null || !optionalFields.contains(it.key)
    }
}
