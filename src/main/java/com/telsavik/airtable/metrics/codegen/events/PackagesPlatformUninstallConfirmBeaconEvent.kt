/*
 * Describes a confirmed package uninstall as a beacon event: a fixed event name plus a map of
 * three identifiers.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Beacon event for a confirmed package uninstall.
 */
data class PackagesPlatformUninstallConfirmBeaconEvent(
  public val packageInstallationId: String,
  public val packageId: String,
  public val packageReleaseId: String
) : BeaconEventProperties {
    /**
     * This is a body property, not a constructor one, so it is the same for every instance and is
     * ignored by the generated equals, hashCode and toString.
     */
    public override val canonicalEventName: String = "packagesPlatform.uninstall.confirm"

    public override fun toMap(): Map<String, Any?> = mapOf(
        "packageInstallationId" to packageInstallationId,
        "packageId" to packageId,
        "packageReleaseId" to packageReleaseId
    )
}
