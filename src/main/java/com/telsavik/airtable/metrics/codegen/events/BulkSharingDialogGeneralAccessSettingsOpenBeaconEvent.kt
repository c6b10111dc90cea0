/*
 * Describes the opening of the general-access settings in the bulk sharing dialog as a beacon
 * event, including whether the current user may edit sharing audiences.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BulkSharingDialogGeneralAccessSettingsOpenBeaconEvent(
    val dialogSource: String,
    val canCurrentUserEditSharingAudiences: Boolean
) : BeaconEventProperties {
    /**
     * The Boolean is put into the map as it is, with no conversion to text.
     */
    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "dialogSource" to dialogSource,
            "canCurrentUserEditSharingAudiences" to canCurrentUserEditSharingAudiences
        )
    }
    override val canonicalEventName: String = "bulkSharingDialog.generalAccess.settings.open"
}
