/*
 * Holds one base-limit warning render event for a push update, mapping its properties by name and
 * omitting the optional enterpriseAccountId entry when it is null.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class PackagesPlatformPushUpdateBaseLimitWarningRenderBeaconEvent(
    val packageId: String,
    val packageReleaseId: String,
    val enterpriseAccountId: String?,
) : BeaconEventProperties {
    /**
     * Only keys named here can be dropped from toMap, and only while their value is null.
     */
    override val optionalFields: List<String> = listOf(
        "enterpriseAccountId"
    )

    override val canonicalEventName: String = "packagesPlatform.pushUpdate.baseLimitWarning.render"
    override fun toMap(): Map<String, Any?> = mapOf(
        "packageId" to packageId,
        "packageReleaseId" to packageReleaseId,
        "enterpriseAccountId" to enterpriseAccountId,
    ).filter {
        val key = it.key
        val value = it.value
        !(value == null && optionalFields.contains(key))
    }
}
