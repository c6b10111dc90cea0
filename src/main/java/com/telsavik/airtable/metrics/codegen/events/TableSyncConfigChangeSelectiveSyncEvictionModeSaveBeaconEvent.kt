/*
 * Event for saving the selective sync eviction mode, exposing the saved option string through
 * toMap under the key "option".
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class TableSyncConfigChangeSelectiveSyncEvictionModeSaveBeaconEvent(
    val option: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "table.sync.config.change.selectiveSyncEvictionMode.save"
    override fun toMap(): Map<String, Any> = mapOf<String, Any>(
        "option" to option,
    )
}
