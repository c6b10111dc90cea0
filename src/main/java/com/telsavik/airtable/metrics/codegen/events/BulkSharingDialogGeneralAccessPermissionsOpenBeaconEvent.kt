/*
 * Describes the opening of the general-access permission picker in the bulk sharing dialog as a
 * beacon event with a fixed name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BulkSharingDialogGeneralAccessPermissionsOpenBeaconEvent(
    val dialogSource: String,
    val entryPoint: String,
) : BeaconEventProperties {
    /**
     * Neither field can be null, so the map always holds both keys.
     */
    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "dialogSource" to dialogSource,
            "entryPoint" to entryPoint
        )
    }
    override val canonicalEventName: String = "bulkSharingDialog.generalAccess.permissions.open"
}
