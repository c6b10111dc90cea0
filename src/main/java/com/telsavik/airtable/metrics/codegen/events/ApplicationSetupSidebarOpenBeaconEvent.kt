/*
 * Sidebar open event whose only payload is the origin string.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ApplicationSetupSidebarOpenBeaconEvent(val origin: String) : BeaconEventProperties {
    override val canonicalEventName: String = "applicationSetupSidebar.open"

    /**
     * Yields one entry keyed "origin", named after the property; canonicalEventName stays out of
     * the map.
     */
    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "origin" to origin,
        )
    }
}
