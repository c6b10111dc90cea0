/*
 * Event for saving a chosen sync frequency, carrying the same single option string as the change
 * event and exposed by toMap under "option".
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class TableSyncConfigChangeFrequencySaveBeaconEvent(
    val option: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "table.sync.config.change.frequency.save"
    override fun toMap(): Map<String, Any> = mapOf<String, Any>(
        "option" to option,
    )
}
