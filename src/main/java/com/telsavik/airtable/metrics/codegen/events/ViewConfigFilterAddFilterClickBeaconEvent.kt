/*
 * Records a click adding a filter, carrying only the origin of the click.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ViewConfigFilterAddFilterClickBeaconEvent(
    val origin: String,
) : BeaconEventProperties {
    override val canonicalEventName: String
        get() = "view.config.filter.addFilter.click"

    /**
     * Origin is passed through as given, with no checks.
     */
    override fun toMap() =
        mapOf(
            "origin" to origin,
        )
}
