/*
 * Carries the workspace and dialog type for the proRetrial offer skip click beacon, and toMap
 * exposes them under keys equal to the property names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class GrowthPricingProRetrialOfferSkipClickBeaconEvent(
    val workspaceId: String,
    val dialogType: String,
) : BeaconEventProperties {
    override val canonicalEventName = "growth.pricing.proRetrial.offer.skip.click"

    override fun toMap(): Map<String, Any?> = mapOf(
        "workspaceId" to workspaceId,
        "dialogType" to dialogType,
    )
}
