/*
 * Carries a sidebar tab-navigation event as a fixed event name and three required string
 * properties.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class UibPageSidebarNavigateTabBeaconEvent(
    val elementId: String,
    val elementType: String,
    val paneType: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "uib.page.sidebar.navigateTab"

    /**
     * Each key equals its property name, and none is nullable, so the map always has three
     * entries.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "elementId" to elementId,
        "elementType" to elementType,
        "paneType" to paneType,
    )
}
