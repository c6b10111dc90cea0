/*
 * Describes a change to the general-access permission level in the bulk sharing dialog as a beacon
 * event, keeping numModels as a Long.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BulkSharingDialogGeneralAccessPermissionsChangeBeaconEvent(
    val dialogSource: String,
    val newPermissionLevel: String,
    val numModels: Long,
    val entryPoint: String,
) : BeaconEventProperties {
    /**
     * Nothing is filtered here because all four fields are non-nullable, so the map always has
     * four entries.
     */
    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "dialogSource" to dialogSource,
            "newPermissionLevel" to newPermissionLevel,
            "numModels" to numModels,
            "entryPoint" to entryPoint
        )
    }
    override val canonicalEventName: String = "bulkSharingDialog.generalAccess.permissions.change"
}
