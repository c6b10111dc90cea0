/*
 * Describes a confirmed package unpublish as a beacon event, carrying only the package identifier
 * and publish scope.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Beacon event for a confirmed package unpublish.
 */
data class PackagesPlatformUnpublishConfirmBeaconEvent(
  public val packageId: String,
  public val publishScope: String
) : BeaconEventProperties {
    public override val canonicalEventName: String = "packagesPlatform.unpublish.confirm"

    /**
     * publishScope is passed through as given, since nothing here limits it to particular values.
     */
    public override fun toMap(): Map<String, Any?> = mapOf(
        "packageId" to packageId,
        "publishScope" to publishScope
    )
}
