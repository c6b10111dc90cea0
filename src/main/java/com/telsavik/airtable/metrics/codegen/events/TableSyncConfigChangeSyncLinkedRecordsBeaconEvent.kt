/*
 * Event for toggling linked record syncing, whose option is a Boolean rather than a string, and
 * toMap stores it boxed under "option".
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class TableSyncConfigChangeSyncLinkedRecordsBeaconEvent(
    val option: Boolean,
) : BeaconEventProperties {
    override val canonicalEventName: String = "table.sync.config.change.syncLinkedRecords"
    override fun toMap(): Map<String, Any> = mapOf<String, Any>(
        "option" to option,
    )
}
