/*
 * Event for a failed frequency save, pairing the chosen option with a Long error code.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class TableSyncConfigChangeFrequencySaveFailureBeaconEvent(
    val option: String,
    val errorCode: Long,
) : BeaconEventProperties {
    override val canonicalEventName: String = "table.sync.config.change.frequency.save.failure"
    /**
     * errorCode stays a Long in the map rather than being turned into text.
     */
    override fun toMap(): Map<String, Any> = mapOf<String, Any>(
        "option" to option,
        "errorCode" to errorCode,
    )
}
