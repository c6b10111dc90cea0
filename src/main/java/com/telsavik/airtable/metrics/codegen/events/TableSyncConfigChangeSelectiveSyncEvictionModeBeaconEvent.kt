/*
 * Event for changing the selective sync eviction mode, and toMap reports the chosen option string
 * under the single key "option".
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class TableSyncConfigChangeSelectiveSyncEvictionModeBeaconEvent(
    val option: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "table.sync.config.change.selectiveSyncEvictionMode"
    override fun toMap(): Map<String, Any> = mapOf<String, Any>(
        "option" to option,
    )
}
