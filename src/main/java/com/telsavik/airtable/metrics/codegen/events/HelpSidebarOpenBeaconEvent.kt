package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * "To be sent when the user opens the help sidebar."
 *  ### Member properties
 * @param origin: "How the user opened the help sidebar."
 */
data class HelpSidebarOpenBeaconEvent(
    val origin: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "helpSidebar.open"

    override fun toMap(): Map<String, Any> {
        // The single required key is origin, taken as given.
        return mapOf(
            "origin" to origin,
        )
    }
}
