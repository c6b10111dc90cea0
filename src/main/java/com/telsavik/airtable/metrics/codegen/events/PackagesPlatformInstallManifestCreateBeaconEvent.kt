package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Beacon event for the creation of an install manifest.
 *
 * @property packageId Package ID
 * @property packageReleaseId Package release ID
 * @property isUpdate Whether this install manifest was created for an update (true) or new install (false)
 * @property numSteps Number of steps in the install manifest
 */
data class PackagesPlatformInstallManifestCreateBeaconEvent(
    val packageId: String,
    val packageReleaseId: String,
    val numSteps: Long,
    val isUpdate: Boolean
) : BeaconEventProperties {
    /**
     * The event name is fixed per class, so every instance reports under this one name regardless
     * of its property values.
     */
    override val canonicalEventName: String = "packagesPlatform.installManifest.create"

    /**
     * Keys must match the property names exactly; numSteps stays a Long in the map, so a manifest
     * with 3 steps reports 3L.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "packageId" to packageId,
        "packageReleaseId" to packageReleaseId,
        "numSteps" to numSteps,
        "isUpdate" to isUpdate
    )

}
