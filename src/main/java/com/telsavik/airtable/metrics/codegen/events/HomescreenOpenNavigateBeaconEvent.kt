package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Fired when the user navigates away from the homescreen.
 */
data class HomescreenOpenNavigateBeaconEvent(
    val sessionDurationMs: Long
) : BeaconEventProperties {
    override val canonicalEventName = "homescreen.open.navigate"

    /**
     * sessionDurationMs is non-nullable and no filter is applied, so the key is always present in
     * the map.
     */
    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "sessionDurationMs" to sessionDurationMs
        )
    }
}
