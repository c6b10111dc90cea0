/*
 * Holds the properties of a premium badge view beacon event and turns them into a map keyed by
 * property name, leaving the nullable label out when it is null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class GrowthPricingPremiumBadgeViewBeaconEvent(
    val userId: String,
    val label: String?,
    val ref: String,
) : BeaconEventProperties {
    /**
     * label is the only key the filter can remove, so userId and ref always stay.
     */
    override val optionalFields: List<String> = listOf("label")
    override val canonicalEventName: String = "growth.pricing.premiumBadge.view"

    override fun toMap(): Map<String, Any?> {
        // Example: with label = null the result has two keys, userId and ref, and with a label it
        // has three.
        val map = mapOf(
            "userId" to userId,
            "label" to label,
            "ref" to ref,
        )
        // Optional fields without a value are left out.
        return map.filterKeys { key ->
            !optionalFields.contains(key) || map[key] != null
        }
    }
}
