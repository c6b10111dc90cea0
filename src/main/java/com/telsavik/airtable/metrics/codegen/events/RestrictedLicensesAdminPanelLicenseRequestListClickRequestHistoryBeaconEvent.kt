package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Click request history
 * 
 * Admin clicked to open the request history in the license request list.
 * 
 */
class RestrictedLicensesAdminPanelLicenseRequestListClickRequestHistoryBeaconEvent : BeaconEventProperties {
    /**
     * No properties, so only the event name is sent.
     */
    override val canonicalEventName: String = "restrictedLicenses.adminPanel.licenseRequestList.clickRequestHistory"
}
