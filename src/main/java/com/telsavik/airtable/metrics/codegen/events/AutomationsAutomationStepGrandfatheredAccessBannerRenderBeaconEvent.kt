/*
 * Same shape as the dismiss event, but with a render event name and identical property keys.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AutomationsAutomationStepGrandfatheredAccessBannerRenderBeaconEvent(
    val workflowId: String,
    val nodeType: String,
    val nodeTypeId: String,
) : BeaconEventProperties {
    /**
     * As a body property, this is ignored by equals, hashCode and copy.
     */
    override val canonicalEventName: String = "automations.automation.step.grandfatheredAccessBanner.render"

    override fun toMap(): Map<String, Any?> = mapOf(
        "workflowId" to workflowId,
        "nodeType" to nodeType,
        "nodeTypeId" to nodeTypeId,
    )
}
