/*
 * Describes a click on a tab within an automation, carrying the workflow and the tab value as
 * strings.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * User clicks on a tab
 */
data class AutomationsAutomationTabClickBeaconEvent(
    val workflowId: String,
    val tab: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "automations.automation.tab.click"
    override val optionalFields: List<String>
        get() = super.optionalFields

    /**
     * Yields exactly two entries, in declaration order.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "workflowId" to workflowId,
        "tab" to tab
    )
}
