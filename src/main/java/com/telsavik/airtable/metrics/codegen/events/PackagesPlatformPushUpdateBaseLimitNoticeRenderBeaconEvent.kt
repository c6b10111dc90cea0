/*
 * Holds one base-limit notice render event for a push update; toMap builds the property map, then
 * strips enterpriseAccountId when it is null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class PackagesPlatformPushUpdateBaseLimitNoticeRenderBeaconEvent(
    val packageId: String,
    val packageReleaseId: String,
    val enterpriseAccountId: String?,
) : BeaconEventProperties {
    override val optionalFields: List<String> = listOf(
        "enterpriseAccountId"
    )

    override val canonicalEventName: String = "packagesPlatform.pushUpdate.baseLimitNotice.render"
    override fun toMap(): Map<String, Any?> = mapOf(
        "packageId" to packageId,
        "packageReleaseId" to packageReleaseId,
        "enterpriseAccountId" to enterpriseAccountId,
    ).filter {
        val key = it.key
        val value = it.value
        // Example: a null enterpriseAccountId gives a two-entry map of packageId and
        // packageReleaseId; any non-null value keeps all three.
        !(value == null && optionalFields.contains(key))
    }
}
