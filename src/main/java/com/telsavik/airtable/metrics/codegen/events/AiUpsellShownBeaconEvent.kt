/*
 * Builds the beacon event for an upsell being shown, and sends its name as the single upsellName
 * property.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AiUpsellShownBeaconEvent(val upsellName: String) : BeaconEventProperties {
    override val canonicalEventName: String
        get() = "ai.upsell.shown"

    override fun toMap(): Map<String, Any?> = mapOf("upsellName" to upsellName)
}
