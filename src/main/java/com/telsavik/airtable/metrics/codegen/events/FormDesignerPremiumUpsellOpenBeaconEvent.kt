/*
 * Beacon event record that pairs the fixed upsell-open name with one caller-supplied origin
 * string.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class FormDesignerPremiumUpsellOpenBeaconEvent(
    val origin: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "form.designer.premium.upsell.open"

    /**
     * Builds a one-entry property map under the key origin.
     */
    override fun toMap(): Map<String, Any?> =
        mapOf(
            "origin" to origin,
        )
}
