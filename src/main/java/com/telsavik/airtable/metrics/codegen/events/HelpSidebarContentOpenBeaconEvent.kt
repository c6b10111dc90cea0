package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * "To be sent when the user opens an item in the help sidebar."
 *  ### Member properties
 * @param contentId: "Content id of the item the user opened."
 * @param format: "Format of the item the user opened."
 * @param origin: "Where the user initiated the action from."
 * @param title: "Title of the item the user opened."
 */
data class HelpSidebarContentOpenBeaconEvent(
    val contentId: String,
    val format: String,
    val origin: String,
    val title: String,
) : BeaconEventProperties {
    /**
     * The event name is a fixed string; changing it separates new events from ones already
     * recorded.
     */
    override val canonicalEventName: String = "helpSidebar.content.open"

    override fun toMap(): Map<String, Any> {
        // All four fields are required and non-null, so every key is always sent.
        return mapOf(
            "contentId" to contentId,
            "format" to format,
            "origin" to origin,
            "title" to title,
        )
    }
}
