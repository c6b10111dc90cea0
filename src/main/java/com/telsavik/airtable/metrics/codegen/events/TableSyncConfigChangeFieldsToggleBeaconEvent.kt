/*
 * Describes toggling one field's sync setting, recording the isSyncing flag and the source column
 * type.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class TableSyncConfigChangeFieldsToggleBeaconEvent(
    val isSyncing: Boolean,
    val sourceColumnType: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "table.sync.config.change.fields.toggle"
    /**
     * The Boolean goes into the map as-is, beside the type string.
     */
    override fun toMap() = mapOf(
        "isSyncing" to isSyncing,
        "sourceColumnType" to sourceColumnType,
    )
}
