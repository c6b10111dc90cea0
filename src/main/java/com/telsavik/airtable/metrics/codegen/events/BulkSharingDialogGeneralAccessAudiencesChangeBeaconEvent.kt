/*
 * Describes a change to the general-access audience in the bulk sharing dialog as a beacon event,
 * exposing its fields as a map under a fixed event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class BulkSharingDialogGeneralAccessAudiencesChangeBeaconEvent(
    val dialogSource: String,
    val newSharingAudience: String,
    val newSharingAudienceGroupId: String?,
    val numModels: Long,
    val entryPoint: String,
) : BeaconEventProperties {
    /**
     * Keys repeat the property names. Only newSharingAudienceGroupId is nullable and listed in
     * optionalFields, so when it is null the map holds four entries instead of five.
     */
    override fun toMap(): Map<String, Any?> {
        return mapOf(
            "dialogSource" to dialogSource,
            "newSharingAudience" to newSharingAudience,
            "newSharingAudienceGroupId" to newSharingAudienceGroupId,
            "numModels" to numModels,
            "entryPoint" to entryPoint
        ).filterNot { (key, value) -> value == null && key in optionalFields }
    }
    override val canonicalEventName: String = "bulkSharingDialog.generalAccess.audiences.change"
    override val optionalFields: List<String> = listOf(
        "newSharingAudienceGroupId"
    )
}
