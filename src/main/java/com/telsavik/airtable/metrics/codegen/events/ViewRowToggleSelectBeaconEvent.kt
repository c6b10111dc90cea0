/*
 * Records a row selection toggle with its origin and an isSelected flag under the event name
 * view.row.toggleSelect.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Data class representing view.row.toggleSelect event.
 *
 * This class is auto-generated.
 */
data class ViewRowToggleSelectBeaconEvent(
    val origin: String,
    val isSelected: Boolean,
) : BeaconEventProperties {
    override val canonicalEventName: String = "view.row.toggleSelect"

    override fun toMap(): Map<String, Any?> {
        // isSelected goes into the map as a Boolean, not converted to a string.
        return mapOf("origin" to origin, "isSelected" to isSelected)
    }
}
