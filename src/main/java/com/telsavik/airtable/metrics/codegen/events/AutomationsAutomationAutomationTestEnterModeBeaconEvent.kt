/*
 * Carries the event for entering automation test mode, holding only a workflow id that toMap
 * returns under the key workflowId.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AutomationsAutomationAutomationTestEnterModeBeaconEvent(
    val workflowId: String,
) : BeaconEventProperties {
    override val canonicalEventName = "automations.automation.automationTest.enterMode"
    override fun toMap(): Map<String, Any> = mapOf(
        "workflowId" to workflowId,
    )
}
