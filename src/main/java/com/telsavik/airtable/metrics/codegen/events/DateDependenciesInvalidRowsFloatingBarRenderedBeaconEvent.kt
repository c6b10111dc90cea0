/*
 * Records that the date dependencies invalid-rows floating bar was rendered, tagged with the view
 * type.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class DateDependenciesInvalidRowsFloatingBarRenderedBeaconEvent(
    val viewType: String
) : BeaconEventProperties {
    override val canonicalEventName = "dateDependencies.invalidRowsFloatingBar.rendered"

    override fun toMap(): Map<String, Any?> {
        // The view type cannot be null, so this one entry is always present.
        return mapOf(
            "viewType" to viewType
        )
    }
}
