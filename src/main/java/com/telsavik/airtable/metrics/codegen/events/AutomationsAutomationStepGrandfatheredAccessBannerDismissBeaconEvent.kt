/*
 * Pairs a fixed dismiss event name with three string properties, exposed as a map for the
 * BeaconEventProperties contract.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AutomationsAutomationStepGrandfatheredAccessBannerDismissBeaconEvent(
    val workflowId: String,
    val nodeType: String,
    val nodeTypeId: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "automations.automation.step.grandfatheredAccessBanner.dismiss"

    /**
     * Keys repeat the property names, and mapOf keeps insertion order.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "workflowId" to workflowId,
        "nodeType" to nodeType,
        "nodeTypeId" to nodeTypeId,
    )
}
