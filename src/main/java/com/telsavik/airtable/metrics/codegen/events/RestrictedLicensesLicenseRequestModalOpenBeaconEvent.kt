package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Open license request modal
 * 
 * User opened the license request modal.
 * 
 */
data class RestrictedLicensesLicenseRequestModalOpenBeaconEvent(
    /**
     * Source that opened the modal.
     * 
     */
    val origin: String,
) : BeaconEventProperties {
    /**
     * Shares the licenseRequestModal prefix with clickCreateTicket.
     */
    override val canonicalEventName: String = "restrictedLicenses.licenseRequestModal.open"
    override fun toMap(): Map<String, Any?> {
        // The origin is always sent and may not be null, unlike the optional field on the list
        // open event.
        return mapOf("origin" to origin)
    }
}
