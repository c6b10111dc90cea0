package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * "To be sent when the user expands a collapsible list of items in the help sidebar."
 *  ### Member properties
 * @param context: "In what tab the list was expanded."
 * @param format: "The list of items being expanded/collapsed."
 */
data class HelpSidebarFormatExpandBeaconEvent(
    val context: String,
    val format: String,
) : BeaconEventProperties {
    /**
     * The event name is a fixed string; changing it separates new events from ones already
     * recorded.
     */
    override val canonicalEventName: String = "helpSidebar.format.expand"

    override fun toMap(): Map<String, Any> {
        // Both fields are required; the keys match the property names.
        return mapOf(
            "context" to context,
            "format" to format,
        )
    }
}
