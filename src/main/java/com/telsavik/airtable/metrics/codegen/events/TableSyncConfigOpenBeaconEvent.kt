/*
 * Event for opening the sync configuration, recording where it was opened from as the "origin"
 * entry in toMap.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class TableSyncConfigOpenBeaconEvent(
    val origin: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "table.sync.config.open"
    override fun toMap(): Map<String, Any> = mapOf<String, Any>(
        "origin" to origin,
    )
}
