/*
 * Records a click adding a filter condition group, carrying only the origin.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ViewConfigFilterAddConditionGroupClickBeaconEvent(
    val origin: String,
) : BeaconEventProperties {
    override val canonicalEventName: String
        get() = "view.config.filter.addConditionGroup.click"

    /**
     * Origin is passed through as given, with no checks.
     */
    override fun toMap() =
        mapOf(
            "origin" to origin,
        )
}
