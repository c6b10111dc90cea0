/*
 * Holds a sidebar toggle event as two strings, state and origin, with a fixed event name; toMap
 * turns those two fields into a map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Sidebar open/close toggle events.
 */
data class ViewSidebarToggleBeaconEvent(
    val state: String,
    val origin: String,
) : BeaconEventProperties {
    override val canonicalEventName = "view.sidebar.toggle"

    override fun toMap(): Map<String, Any> {
        // Map keys match the property names, and both values are non-null strings, which fits the
        // Map<String, Any> return type.
        return mapOf(
            "state" to state,
            "origin" to origin,
        )
    }
}
