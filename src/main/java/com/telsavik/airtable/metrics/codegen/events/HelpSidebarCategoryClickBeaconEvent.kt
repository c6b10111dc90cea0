package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * "To be sent when the user clicks on a section header to select the category."
 *  ### Member properties
 * @param category: "Category of the section header the user interacted with."
 */
data class HelpSidebarCategoryClickBeaconEvent(
    val category: String,
) : BeaconEventProperties {
    /**
     * The event name is a fixed string per class; renaming it splits this event from earlier ones
     * with the old name.
     */
    override val canonicalEventName: String = "helpSidebar.category.click"

    override fun toMap(): Map<String, Any> {
        // Map keys match the property names, so a rename changes the sent key unless the string
        // changes too.
        return mapOf(
            "category" to category,
        )
    }
}
