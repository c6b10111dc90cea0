package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Data class representing view.rows.read event.
 *
 * This class is auto-generated.
 */
data class ViewRowsReadBeaconEvent(
    val viewType: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "view.rows.read"

    override fun toMap(): Map<String, Any?> {
        // Holds a single key, and viewType is never null here.
        return mapOf("viewType" to viewType)
    }
}
