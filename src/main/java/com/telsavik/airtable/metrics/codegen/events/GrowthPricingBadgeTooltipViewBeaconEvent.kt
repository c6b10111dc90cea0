/*
 * Holds the badge tooltip view event, turning its three values into a map keyed by property name,
 * with a fixed event name alongside.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class GrowthPricingBadgeTooltipViewBeaconEvent(
    val workspaceId: String,
    val isCurrentUserOwner: Boolean,
    val ref: String,
) : BeaconEventProperties {
    override fun toMap() = mapOf(
        "workspaceId" to workspaceId,
        "isCurrentUserOwner" to isCurrentUserOwner,
        "ref" to ref,
    )

    override val canonicalEventName = "growth.pricing.badge.tooltip.view"
}
