/*
 * Carries the workspace and dialog type for the proRetrial offer view beacon; both fields are
 * non-null, so toMap always returns exactly two entries.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class GrowthPricingProRetrialOfferViewBeaconEvent(
    val workspaceId: String,
    val dialogType: String,
) : BeaconEventProperties {
    override val canonicalEventName = "growth.pricing.proRetrial.offer.view"

    override fun toMap(): Map<String, Any?> = mapOf(
        "workspaceId" to workspaceId,
        "dialogType" to dialogType,
    )
}
