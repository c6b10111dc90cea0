/*
 * Describes a failed save of the synced-field selection, carrying the selected option and a
 * numeric error code.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class TableSyncConfigChangeFieldsSaveFailureBeaconEvent(
    val option: String,
    val errorCode: Long,
) : BeaconEventProperties {
    override val canonicalEventName: String = "table.sync.config.change.fields.save.failure"
    /**
     * errorCode goes into the map unconverted, as a Long.
     */
    override fun toMap() = mapOf(
        "option" to option,
        "errorCode" to errorCode,
    )
}
