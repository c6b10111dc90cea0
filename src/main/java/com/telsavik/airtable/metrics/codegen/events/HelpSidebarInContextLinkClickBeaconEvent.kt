package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * "To be sent when the user clicks on the in-context link in the help sidebar."
 *  ### Member properties
 * @param location: "Where the in-context link is located."
 * @param contentId: "Content id corresponding to the help content offered by the link."
 */
data class HelpSidebarInContextLinkClickBeaconEvent(
    val location: String,
    val contentId: String,
) : BeaconEventProperties {
    /**
     * The event name is a fixed string; changing it separates new events from ones already
     * recorded.
     */
    override val canonicalEventName: String = "helpSidebar.inContextLink.click"

    override fun toMap(): Map<String, Any> {
        // Both fields are non-null, so both keys are always present.
        return mapOf(
            "location" to location,
            "contentId" to contentId,
        )
    }
}
