/*
 * Describes saving the edit-source-record-permission setting of a table sync config, with the
 * selected option as its one property.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class TableSyncConfigChangeEditSourceRecordPermissionSaveBeaconEvent(
    val option: String,
) : BeaconEventProperties {
    override val canonicalEventName: String = "table.sync.config.change.editSourceRecordPermission.save"
    override fun toMap() = mapOf(
        "option" to option,
    )
}
