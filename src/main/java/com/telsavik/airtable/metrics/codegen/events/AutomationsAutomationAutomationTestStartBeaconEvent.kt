package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * This is the interface for the event automations.automation.automationTest.start
 *
 * @param triggerId which trigger is being tested
 * @param triggerTypeId which trigger type is being tested
 */
public data class AutomationsAutomationAutomationTestStartBeaconEvent(
    public val workflowId: String,
    public val triggerId: String,
    public val triggerTypeId: String,
) : BeaconEventProperties {
    /**
     * The event name is a fixed string that matches the class name segment by segment, so renaming
     * the class must not change it.
     */
    public override val canonicalEventName: String = "automations.automation.automationTest.start"

    /**
     * Map keys repeat the property names exactly; values are never null, because every property is
     * a non-null String.
     */
    public override fun toMap(): Map<String, Any> = mapOf(
        "workflowId" to workflowId,
        "triggerId" to triggerId,
        "triggerTypeId" to triggerTypeId,
    )
}
