package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Click bulk deny
 * 
 * Admin clicked bulk deny in the license request list.
 * 
 */
data class RestrictedLicensesAdminPanelLicenseRequestListClickBulkDenyBeaconEvent(
    /**
     * Number of requests.
     * 
     */
    val numRequests: Long,
) : BeaconEventProperties {
    /**
     * The event is identified by this dotted name, so renaming it splits the events into a new
     * stream.
     */
    override val canonicalEventName: String = "restrictedLicenses.adminPanel.licenseRequestList.clickBulkDeny"
    override fun toMap(): Map<String, Any?> {
        // The map key must match the property name the event schema expects; numRequests is sent
        // as a Long.
        return mapOf("numRequests" to numRequests)
    }
}
