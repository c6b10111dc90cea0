package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Beacon event for submitting an install update.
 *
 * @property origin Where the install update was opened from
 * @property packageInstallationId Package installation ID
 * @property packageId Package ID
 * @property packageReleaseId Package release ID
 */
data class PackagesPlatformInstallUpdateSubmitBeaconEvent(
    val origin: String,
    val packageInstallationId: String,
    val packageId: String,
    val packageReleaseId: String
) : BeaconEventProperties {
    /**
     * Pairs with the open event on the same installation; matching packageInstallationId values
     * tie a submit to its open.
     */
    override val canonicalEventName: String = "packagesPlatform.installUpdate.submit"

    /**
     * Keep these keys identical to the open event's so both can be compared field by field.
     */
    override fun toMap(): Map<String, Any> = mapOf(
        "origin" to origin,
        "packageInstallationId" to packageInstallationId,
        "packageId" to packageId,
        "packageReleaseId" to packageReleaseId
    )

}
