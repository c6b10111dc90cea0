/*
 * Holds one batch click event for a push update, covering a package release and several
 * application ids; toMap maps each property by name and drops enterpriseAccountId when null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class PackagesPlatformPushUpdateBatchClickBeaconEvent(
    val packageId: String,
    val packageReleaseId: String,
    val applicationIds: kotlin.collections.List<String>,
    val enterpriseAccountId: String?,
) : BeaconEventProperties {
    override val optionalFields: List<String> = listOf(
        "enterpriseAccountId"
    )

    override val canonicalEventName: String = "packagesPlatform.pushUpdate.batch.click"
    override fun toMap(): Map<String, Any?> = mapOf(
        "packageId" to packageId,
        "packageReleaseId" to packageReleaseId,
        "applicationIds" to applicationIds,
        "enterpriseAccountId" to enterpriseAccountId,
    ).filter {
        val key = it.key
        val value = it.value
        // applicationIds is not in optionalFields, so even an empty list stays; a null
        // enterpriseAccountId yields a three-key map.
        !(value == null && optionalFields.contains(key))
    }
}
