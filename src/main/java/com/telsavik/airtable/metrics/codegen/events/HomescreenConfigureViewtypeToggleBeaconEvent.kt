/*
 * Describes a homescreen view type toggle as a beacon event. Origin and viewType are both required
 * strings, so toMap always returns exactly two entries.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class HomescreenConfigureViewtypeToggleBeaconEvent(
    val origin: String,
    val viewType: String
) : BeaconEventProperties {

    override val canonicalEventName: String = "homescreen.configure.viewtype.toggle"

    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "origin" to origin,
            "viewType" to viewType
        )
    }
}
