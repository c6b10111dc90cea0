package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Click create ticket in license request modal
 * 
 * User clicked create ticket in the license request modal.
 * 
 */
data class RestrictedLicensesLicenseRequestModalClickCreateTicketBeaconEvent(
    /**
     * Enterprise account ID.
     * 
     */
    val enterpriseAccountId: String,
) : BeaconEventProperties {
    /**
     * This event sits outside adminPanel, under licenseRequestModal.
     */
    override val canonicalEventName: String = "restrictedLicenses.licenseRequestModal.clickCreateTicket"
    override fun toMap(): Map<String, Any?> {
        // The account ID string is sent as given, with no check, so an empty string is sent too.
        return mapOf("enterpriseAccountId" to enterpriseAccountId)
    }
}
