/*
 * Describes a failed save of a table sync config deletion as a beacon event carrying two
 * properties.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class TableSyncConfigChangeDeletionSaveFailureBeaconEvent(
    val option: String,
    val errorCode: Long,
) : BeaconEventProperties {
    override val canonicalEventName: String = "table.sync.config.change.deletion.save.failure"
    /**
     * Map keys match the property names, and errorCode stays a Long.
     */
    override fun toMap() = mapOf(
        "option" to option,
        "errorCode" to errorCode,
    )
}
