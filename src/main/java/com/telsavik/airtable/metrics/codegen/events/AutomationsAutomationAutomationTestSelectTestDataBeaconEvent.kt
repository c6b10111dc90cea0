/*
 * Carries an automation test data selection event: a fixed canonical name plus workflow, trigger
 * and trigger type ids, which toMap returns keyed by property name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AutomationsAutomationAutomationTestSelectTestDataBeaconEvent(
    val workflowId: String,
    val triggerId: String,
    val triggerTypeId: String,
) : BeaconEventProperties {
    override val canonicalEventName = "automations.automation.automationTest.selectTestData"
    override fun toMap(): Map<String, Any> = mapOf(
        "workflowId" to workflowId,
        "triggerId" to triggerId,
        "triggerTypeId" to triggerTypeId,
    )
}
