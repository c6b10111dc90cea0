/*
 * Builds the beacon event for dismissing a named upsell, and toMap puts the name under the key
 * upsellName.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class AiUpsellDismissClickBeaconEvent(val upsellName: String) : BeaconEventProperties {
    override val canonicalEventName: String
        get() = "ai.upsell.dismiss.click"

    override fun toMap(): Map<String, Any?> = mapOf("upsellName" to upsellName)
}
