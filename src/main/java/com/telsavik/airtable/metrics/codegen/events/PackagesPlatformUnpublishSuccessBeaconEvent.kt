/*
 * Describes the unpublish-success beacon event as a data class holding two required strings,
 * reported under a fixed event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Beacon event fired when a package unpublish has succeeded.
 */
data class PackagesPlatformUnpublishSuccessBeaconEvent(
    val packageId: String,
    val publishScope: String
) : BeaconEventProperties {
    override val canonicalEventName: String = "packagesPlatform.unpublish.success"

    /**
     * Both keys are always present, since neither property can be null.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "packageId" to packageId,
        "publishScope" to publishScope,
    )
}
