/*
 * Event for changing a table sync's frequency, and toMap turns the chosen option string into a
 * one-entry property map keyed "option".
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class TableSyncConfigChangeFrequencyBeaconEvent(
    val option: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "table.sync.config.change.frequency"
    override fun toMap(): Map<String, Any> = mapOf<String, Any>(
        "option" to option,
    )
}
