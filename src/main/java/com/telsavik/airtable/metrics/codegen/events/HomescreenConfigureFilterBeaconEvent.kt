/*
 * Records a homescreen filter change, putting origin and filterBy, both non-null strings, into a
 * two-entry property map keyed by their names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class HomescreenConfigureFilterBeaconEvent(
    val origin: String,
    val filterBy: String,
) : BeaconEventProperties {
    override val canonicalEventName = "homescreen.configure.filter"
    override fun toMap(): Map<String, Any?> = mapOf(
        "origin" to origin,
        "filterBy" to filterBy,
    )
}
