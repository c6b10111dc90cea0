/*
 * Packs a tutorial open as a beacon event: a fixed dotted name plus the two values.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Emitted when a sidebar tutorial is opened.
 */
data class HelpSidebarTutorialOpenBeaconEvent(
    val contentId: String,
    val tutorialKey: String,
) : BeaconEventProperties {
    override val canonicalEventName = "helpSidebar.tutorial.open"
    /**
     * Both values are non-null, so no key is ever dropped from the map.
     */
    override fun toMap(): Map<String, Any?> =
        mapOf(
            "contentId" to contentId,
            "tutorialKey" to tutorialKey,
        )
}
