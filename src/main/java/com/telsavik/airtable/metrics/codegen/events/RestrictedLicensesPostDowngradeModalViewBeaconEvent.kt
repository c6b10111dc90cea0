package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * "restrictedLicenses.postDowngradeModal.view" Beacon event.
 *
 * A user is shown the restricted licenses modal following a workspace downgrade.
 */
data class RestrictedLicensesPostDowngradeModalViewBeaconEvent(
    val origin: String,
) : BeaconEventProperties {
    /**
     * Kept equal to the KDoc name; changing either alone makes the two disagree.
     */
    override val canonicalEventName = "restrictedLicenses.postDowngradeModal.view"
    override fun toMap(): Map<String, Any> {
        // One entry only, so origin is always present and never null.
        return mapOf("origin" to origin)
    }
}
