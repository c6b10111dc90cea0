/*
 * Describes the opening of the general-access audience picker in the bulk sharing dialog as a
 * beacon event with a fixed name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BulkSharingDialogGeneralAccessAudiencesOpenBeaconEvent(
    val dialogSource: String,
    val entryPoint: String,
) : BeaconEventProperties {
    /**
     * Both fields are non-null, so the map always has two entries.
     */
    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "dialogSource" to dialogSource,
            "entryPoint" to entryPoint
        )
    }
    override val canonicalEventName: String = "bulkSharingDialog.generalAccess.audiences.open"
}
