/*
 * Sidebar import-click event whose only payload is the source string.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ApplicationSetupSidebarImportClickBeaconEvent(val source: String) : BeaconEventProperties {
    override val canonicalEventName: String = "applicationSetupSidebar.import.click"

    /**
     * Yields one entry keyed "source", named after the property; canonicalEventName is not put in
     * the map.
     */
    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "source" to source,
        )
    }
}
