/*
 * Wraps the single modelId property of the billingPlanLimits.applicationOverBillingStateUpdate
 * event, and toMap returns it as a one-entry map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class BillingPlanLimitsApplicationOverBillingStateUpdateBeaconEvent(
    public val modelId: String,
) : BeaconEventProperties {
    override val canonicalEventName: String
        get() = "billingPlanLimits.applicationOverBillingStateUpdate"

    override fun toMap(): Map<String, Any?> = mapOf("modelId" to modelId)
}
