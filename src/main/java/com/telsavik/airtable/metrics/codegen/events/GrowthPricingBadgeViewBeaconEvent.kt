/*
 * Holds the badge view event; toMap keys its four values by property name, and since none is
 * nullable the map always has four entries.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class GrowthPricingBadgeViewBeaconEvent(
    val workspaceId: String,
    val userId: String,
    val isCurrentUserOwner: Boolean,
    val ref: String,
) : BeaconEventProperties {
    override fun toMap() = mapOf(
        "workspaceId" to workspaceId,
        "userId" to userId,
        "isCurrentUserOwner" to isCurrentUserOwner,
        "ref" to ref,
    )

    override val canonicalEventName = "growth.pricing.badge.view"
}
