/*
 * Carries one enabled flag for the activity feed visibility toggle, paired with a fixed event name
 * and exposed as a one-entry map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class UibRowPageToggleActivityFeedVisibilityBeaconEvent(
    val isEnabled: Boolean,
) : BeaconEventProperties {
    override val canonicalEventName: String = "uib.rowPage.toggleActivityFeedVisibility"

    override fun toMap(): Map<String, Any> = mapOf(
        "isEnabled" to isEnabled,
    )
}
