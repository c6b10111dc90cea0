package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Represents an instance of the view.switcher.open event
 */
data class ViewSwitcherOpenBeaconEvent(
    /**
     * The source that opened the view switcher.
     */
    val origin: String,
) : BeaconEventProperties {
    /**
     * This name must stay in step with the origin field, which other switcher events also carry.
     */
    override val canonicalEventName: String = "view.switcher.open"
    override fun toMap(): Map<String, Any?> {
        // The map always holds exactly one entry, keyed by the property's own name.
        return mapOf(
            "origin" to origin,
        )
    }
}
