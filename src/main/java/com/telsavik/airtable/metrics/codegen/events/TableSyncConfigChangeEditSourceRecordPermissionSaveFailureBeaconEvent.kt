/*
 * Describes a failed save of the edit-source-record-permission setting, carrying the selected
 * option and a numeric error code.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class TableSyncConfigChangeEditSourceRecordPermissionSaveFailureBeaconEvent(
    val option: String,
    val errorCode: Long,
) : BeaconEventProperties {
    override val canonicalEventName: String = "table.sync.config.change.editSourceRecordPermission.save.failure"
    /**
     * Map keys match the constructor property names.
     */
    override fun toMap() = mapOf(
        "option" to option,
        "errorCode" to errorCode,
    )
}
