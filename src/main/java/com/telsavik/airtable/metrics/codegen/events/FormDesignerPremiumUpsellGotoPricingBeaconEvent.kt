/*
 * Beacon event record that pairs a fixed canonical event name with one caller-supplied origin
 * string.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

public data class FormDesignerPremiumUpsellGotoPricingBeaconEvent(
    val origin: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "form.designer.premium.upsell.gotoPricing"

    /**
     * Builds a one-entry map keyed by the property name.
     */
    override fun toMap(): Map<String, Any?> =
        mapOf(
            "origin" to origin,
        )
}
