package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Beacon event for a step of an install manifest.
 *
 * @property packageId Package ID
 * @property packageReleaseId Package release ID
 * @property stepType Type of the install manifest step
 * @property isUpdate Whether this install manifest step is for an update (true) or new install (false)
 */
data class PackagesPlatformInstallManifestStepBeaconEvent(
    val packageId: String,
    val packageReleaseId: String,
    val stepType: String,
    val isUpdate: Boolean
) : BeaconEventProperties {
    /**
     * Shares the installManifest prefix with the create event, so both group together while
     * staying separate by suffix.
     */
    override val canonicalEventName: String = "packagesPlatform.installManifest.step"

    /**
     * The map type is non-null Any, so every property here must be non-null; an empty stepType is
     * still sent as is.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "packageId" to packageId,
        "packageReleaseId" to packageReleaseId,
        "stepType" to stepType,
        "isUpdate" to isUpdate
    )

}
