/*
 * Describes the event for clicking to create a view in the view switcher, with the view type and
 * an origin that may be missing. When toMap builds the map, it drops origin if it is null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class ViewSwitcherCreateViewClickBeaconEvent(
    public val viewType: String,
    public val origin: String?,
) : BeaconEventProperties {
    /**
     * Only keys listed here can be dropped for being null, so viewType is never removed.
     */
    override val optionalFields: List<String> = listOf("origin")

    override val canonicalEventName: String = "view.switcher.create.view.click"

    override fun toMap(): Map<String, Any?> {
        // For example, with origin = null this map holds both keys, and the filter below leaves
        // only viewType; with origin set, both keys stay.
        val rawMap = mapOf(
            "viewType" to viewType,
            "origin" to origin,
        )
        // Optional fields are left out when they have no value
        return rawMap.filterNot { (key, value) -> value == null && optionalFields.contains(key) }
    }

}
