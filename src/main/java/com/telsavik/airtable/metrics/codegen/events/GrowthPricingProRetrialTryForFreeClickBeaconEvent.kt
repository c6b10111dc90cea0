/*
 * Carries the ref, workspace and dialog type for the proRetrial tryForFree click beacon as a data
 * class with value equality.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class GrowthPricingProRetrialTryForFreeClickBeaconEvent(
    val ref: String,
    val workspaceId: String,
    val dialogType: String,
) : BeaconEventProperties {
    override val canonicalEventName = "growth.pricing.proRetrial.tryForFree.click"

    /**
     * mapOf keeps insertion order, so the keys iterate with ref first.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "ref" to ref,
        "workspaceId" to workspaceId,
        "dialogType" to dialogType,
    )
}
