/*
 * Describes a change to the edit-source-record-permission setting of a table sync config, carrying
 * only the selected option.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class TableSyncConfigChangeEditSourceRecordPermissionBeaconEvent(
    val option: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "table.sync.config.change.editSourceRecordPermission"
    override fun toMap() = mapOf(
        "option" to option,
    )
}
