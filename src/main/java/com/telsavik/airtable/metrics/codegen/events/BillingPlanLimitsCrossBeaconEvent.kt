/*
 * Pairs a modelId with whether it is over plan limits for the billingPlanLimits.cross event, and
 * toMap returns both values in a two-entry map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class BillingPlanLimitsCrossBeaconEvent(
    public val modelId: String,
    public val isOverPlanLimits: Boolean,
) : BeaconEventProperties {
    override val canonicalEventName: String
        get() = "billingPlanLimits.cross"

    override fun toMap(): Map<String, Any?> = mapOf(
        "modelId" to modelId,
        "isOverPlanLimits" to isOverPlanLimits
    )
}
