package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Counts are Long; the two required counts are always sent, so a zero is reported rather than
 * omitted.
 */
data class UibInterfaceRequestAccessBulkBeaconEvent(
    // numPageBundleIds: the number of interfaces that were requested access to
    val numPageBundleIds: Long,
    // numFailedPageBundleIds: the number of interfaces that failed to request access to
    val numFailedPageBundleIds: Long,
    // numReadablePageBundleIds: the number of readable interfaces
    val numReadablePageBundleIds: Long?,
    // numReadablePublishedPageBundleIds: the number of readable published interfaces
    val numReadablePublishedPageBundleIds: Long?,
    // permissionLevel: the permission level being requested for the interfaces
    val permissionLevel: String,
)  :  BeaconEventProperties{
    // optional fields that are null are left out of the map
    override fun toMap(): Map<String, Any?> = mapOf(
            "numPageBundleIds" to numPageBundleIds,
            "numFailedPageBundleIds" to numFailedPageBundleIds,
            "numReadablePageBundleIds" to numReadablePageBundleIds,
            "numReadablePublishedPageBundleIds" to numReadablePublishedPageBundleIds,
            "permissionLevel" to permissionLevel
        ).filterNot { (key, value) -> value == null && key in optionalFields }

    /**
     * For example, with both readable counts null the map keeps three keys: the two required
     * counts and permissionLevel; a readable count of 0 is kept, since only null is filtered.
     */
    override val optionalFields = listOf("numReadablePageBundleIds", "numReadablePublishedPageBundleIds")
    override val canonicalEventName = "uib.interface.requestAccess.bulk"

}
