/*
 * Describes the opening of a package uninstall as a beacon event, with the same three identifiers
 * as the confirm event but its own event name.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Beacon event for opening a package uninstall.
 */
data class PackagesPlatformUninstallOpenBeaconEvent(
  public val packageInstallationId: String,
  public val packageId: String,
  public val packageReleaseId: String
) : BeaconEventProperties {
    public override val canonicalEventName: String = "packagesPlatform.uninstall.open"

    /**
     * The keys are string literals, so renaming a property does not change the key that is
     * emitted.
     */
    public override fun toMap(): Map<String, Any?> = mapOf(
        "packageInstallationId" to packageInstallationId,
        "packageId" to packageId,
        "packageReleaseId" to packageReleaseId
    )
}
