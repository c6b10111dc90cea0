package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Beacon event for a successful package installation.
 *
 * @property applicationId Application ID
 * @property packageInstallationId Package installation ID
 * @property packageId Package ID
 * @property packageReleaseId Package release ID
 * @property installationType Type of installation
 */
data class PackagesPlatformInstallSuccessBeaconEvent(
    val applicationId: String,
    val packageInstallationId: String,
    val packageId: String,
    val packageReleaseId: String,
    val installationType: String,
) : BeaconEventProperties {
    /**
     * Unlike the manifest events, this one carries no isUpdate flag; the installation kind travels
     * only as the installationType string.
     */
    override val canonicalEventName: String = "packagesPlatform.install.success"

    /**
     * The map holds all five properties, each under its own name; reordering or renaming a key
     * changes what is reported.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "applicationId" to applicationId,
        "packageInstallationId" to packageInstallationId,
        "packageId" to packageId,
        "packageReleaseId" to packageReleaseId,
        "installationType" to installationType
    )

}
