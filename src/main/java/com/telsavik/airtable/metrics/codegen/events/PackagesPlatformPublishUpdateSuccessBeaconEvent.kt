/*
 * Holds one publish-update success beacon event and turns its four properties into a map keyed by
 * property name, under a fixed canonical event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class PackagesPlatformPublishUpdateSuccessBeaconEvent(
    val applicationId: String,
    val packageId: String,
    val packageReleaseId: String,
    val packageInstallSurfaceDetailsSetOfColumnsColumnDisplayTypes: kotlin.collections.List<String>,
) : BeaconEventProperties {
    override val canonicalEventName: String = "packagesPlatform.publishUpdate.success"
    /**
     * No filter runs here, so all four keys always appear, even for an empty list.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "applicationId" to applicationId,
        "packageId" to packageId,
        "packageReleaseId" to packageReleaseId,
        "packageInstallSurfaceDetailsSetOfColumnsColumnDisplayTypes" to packageInstallSurfaceDetailsSetOfColumnsColumnDisplayTypes,
    )
}
