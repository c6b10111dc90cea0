package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Identifies which page's menu opened; the id is sent unchanged.
 */
data class UibCreatorPageMenuOpenBeaconEvent(
    /**
     * id of the page for which the menu is being opened
     */
    val pageId: String,
): BeaconEventProperties {
    override val canonicalEventName = "uib.creator.page.menu.open"

    override fun toMap(): Map<String, Any> {
        return mapOf("pageId" to pageId)
    }
}
