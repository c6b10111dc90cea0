/*
 * Reports a sharing-audience configuration on an enterprise account as a beacon event. Most
 * properties are required and keep their keys; the three nullable ones are named in optionalFields
 * and left out of toMap when null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Beacon event emitted when the sharing audience of a Page Bundle is configured.
 */
data class PageBundleSharingAudienceConfigureBeaconEvent(
    val enterpriseAccountId: String,
    val numSharedPageBundleIds: Long,
    val numReadablePageBundleIds: Long?,
    val numReadablePublishedPageBundleIds: Long?,
    val shareAction: String,
    val formerPermissionLevel: String,
    val permissionLevel: String,
    val sharingAudienceGroupId: String?
) : BeaconEventProperties {
    /**
     * Only nullable properties appear here, so every other key survives the filter in toMap
     * whatever its value.
     */
    override val optionalFields = listOf(
        "numReadablePageBundleIds",
        "numReadablePublishedPageBundleIds",
        "sharingAudienceGroupId",
    )

    override val canonicalEventName: String = "pageBundle.sharingAudience.configure"

    /**
     * For example, with both readable counts null and a group id set, the result has six keys: the
     * five required ones plus sharingAudienceGroupId.
     */
    override fun toMap(): Map<String, Any?> {
        // Counts stay Long values in the map and are not turned into strings.
        val fields = mapOf(
            "enterpriseAccountId" to enterpriseAccountId,
            "numSharedPageBundleIds" to numSharedPageBundleIds,
            "numReadablePageBundleIds" to numReadablePageBundleIds,
            "numReadablePublishedPageBundleIds" to numReadablePublishedPageBundleIds,
            "shareAction" to shareAction,
            "formerPermissionLevel" to formerPermissionLevel,
            "permissionLevel" to permissionLevel,
            "sharingAudienceGroupId" to sharingAudienceGroupId,
        )
        // Optional fields without a value are left out.
        return fields.filter { (key, value) -> value != null || key !in optionalFields }
    }
}
