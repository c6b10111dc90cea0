package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Beacon event for opening an install update.
 *
 * @property origin Where the install update was opened from
 * @property packageInstallationId Package installation ID
 * @property packageId Package ID
 * @property packageReleaseId Package release ID
 */
data class PackagesPlatformInstallUpdateOpenBeaconEvent(
    val origin: String,
    val packageInstallationId: String,
    val packageId: String,
    val packageReleaseId: String
) : BeaconEventProperties {
    /**
     * Open and submit carry identical properties and differ only by this name, so the name alone
     * distinguishes the two.
     */
    override val canonicalEventName: String = "packagesPlatform.installUpdate.open"

    /**
     * Key order follows the constructor, origin first; mapOf keeps insertion order, so iteration
     * over this map is stable.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "origin" to origin,
        "packageInstallationId" to packageInstallationId,
        "packageId" to packageId,
        "packageReleaseId" to packageReleaseId
    )

}
