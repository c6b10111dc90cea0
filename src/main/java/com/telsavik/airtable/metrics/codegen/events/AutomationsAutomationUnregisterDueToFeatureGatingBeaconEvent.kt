/*
 * Describes a workflow being unregistered because of feature gating, carrying the workflow and a
 * source string.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Workflow unregistered due to feature gating.
 */
data class AutomationsAutomationUnregisterDueToFeatureGatingBeaconEvent(
    val workflowId: String,
    val source: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "automations.automation.unregisterDueToFeatureGating"
    /**
     * Returns the inherited default list unchanged.
     */
    override val optionalFields: List<String>
        get() = super.optionalFields

    /**
     * Keys match the property names, one entry per constructor field.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "workflowId" to workflowId,
        "source" to source
    )
}
