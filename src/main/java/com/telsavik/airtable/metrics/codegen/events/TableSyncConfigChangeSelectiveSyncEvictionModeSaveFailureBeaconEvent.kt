/*
 * Event for a failed eviction mode save, reporting the option together with a numeric error code.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class TableSyncConfigChangeSelectiveSyncEvictionModeSaveFailureBeaconEvent(
    val option: String,
    val errorCode: Long,
) : BeaconEventProperties {
    override val canonicalEventName: String = "table.sync.config.change.selectiveSyncEvictionMode.save.failure"
    /**
     * Both entries are always present, since neither property is nullable.
     */
    override fun toMap(): Map<String, Any> = mapOf<String, Any>(
        "option" to option,
        "errorCode" to errorCode,
    )
}
