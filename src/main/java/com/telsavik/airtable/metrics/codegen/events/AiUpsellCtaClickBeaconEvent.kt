/*
 * Builds the beacon event for a call-to-action click on a named upsell, and sends only that name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AiUpsellCtaClickBeaconEvent(val upsellName: String) : BeaconEventProperties {
    override val canonicalEventName: String
        get() = "ai.upsell.cta.click"

    override fun toMap(): Map<String, Any?> = mapOf("upsellName" to upsellName)
}
