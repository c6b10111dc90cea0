/*
 * Describes a successful package uninstall as a beacon event, adding the application identifier to
 * the installation, package and release identifiers.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Beacon event for a successful package uninstall.
 */
data class PackagesPlatformUninstallSuccessBeaconEvent(
  public val applicationId: String,
  public val packageInstallationId: String,
  public val packageId: String,
  public val packageReleaseId: String
) : BeaconEventProperties {
    public override val canonicalEventName: String = "packagesPlatform.uninstall.success"

    /**
     * Holds four entries in constructor order; no value can be null because every property is a
     * non-null String.
     */
    public override fun toMap(): Map<String, Any?> = mapOf(
        "applicationId" to applicationId,
        "packageInstallationId" to packageInstallationId,
        "packageId" to packageId,
        "packageReleaseId" to packageReleaseId
    )
}
