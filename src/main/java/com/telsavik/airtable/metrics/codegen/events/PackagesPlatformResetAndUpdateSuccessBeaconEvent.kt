/*
 * Describes a successful reset-and-update of an installed package as a beacon event, pairing a
 * fixed event name with a map of five identifiers, including the release that was replaced.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Beacon event for a successful packages platform reset and update.
 */
data class PackagesPlatformResetAndUpdateSuccessBeaconEvent(
  public val applicationId: String,
  public val packageInstallationId: String,
  public val packageId: String,
  public val packageReleaseId: String,
  public val priorPackageReleaseId: String
) : BeaconEventProperties {
    public override val canonicalEventName: String = "packagesPlatform.resetAndUpdate.success"

    /**
     * Each key matches its property name, and mapOf keeps this insertion order; every value is a
     * non-null String even though the map type allows Any?.
     */
    public override fun toMap(): Map<String, Any?> = mapOf(
        "applicationId" to applicationId,
        "packageInstallationId" to packageInstallationId,
        "packageId" to packageId,
        "packageReleaseId" to packageReleaseId,
        "priorPackageReleaseId" to priorPackageReleaseId
    )
}
