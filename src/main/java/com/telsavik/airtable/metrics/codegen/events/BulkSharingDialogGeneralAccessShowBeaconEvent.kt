/*
 * Describes the general-access show event of the bulk sharing dialog; the four constructor values
 * become its reported properties.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

@Suppress("unused")
data class BulkSharingDialogGeneralAccessShowBeaconEvent(
    val dialogSource: String,
    val isSharingWithAudiencesDisabled: Boolean,
    val canCurrentUserEditSharingAudiences: Boolean,
    val numModelsSharedWithAudience: Long,
): BeaconEventProperties {
    /**
     * Declared in the body, so the data class leaves it out of equals, hashCode and toString.
     */
    override val canonicalEventName = "bulkSharingDialog.generalAccess.show"

    override fun toMap(): Map<String, Any> = mapOf(
        "dialogSource" to dialogSource,
        "isSharingWithAudiencesDisabled" to isSharingWithAudiencesDisabled,
        "canCurrentUserEditSharingAudiences" to canCurrentUserEditSharingAudiences,
        "numModelsSharedWithAudience" to numModelsSharedWithAudience,
    )
}
