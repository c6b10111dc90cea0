/*
 * Carries an automation test cancel event: a fixed canonical name and three non-null string
 * identifiers, which toMap returns unchanged under their property names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AutomationsAutomationAutomationTestCancelBeaconEvent(
    val workflowId: String,
    val triggerId: String,
    val triggerTypeId: String,
) : BeaconEventProperties {
    override val canonicalEventName = "automations.automation.automationTest.cancel"
    override fun toMap(): Map<String, Any> = mapOf(
        "workflowId" to workflowId,
        "triggerId" to triggerId,
        "triggerTypeId" to triggerTypeId,
    )
}
