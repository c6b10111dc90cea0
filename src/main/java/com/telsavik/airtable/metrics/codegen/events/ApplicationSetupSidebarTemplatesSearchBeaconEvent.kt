/*
 * Template-search event in the setup sidebar carrying the query string.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ApplicationSetupSidebarTemplatesSearchBeaconEvent(val query: String) : BeaconEventProperties {
    override val canonicalEventName: String = "applicationSetupSidebar.templates.search"

    /**
     * Yields one entry keyed "query"; an empty query is passed through unchanged.
     */
    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "query" to query,
        )
    }
}
