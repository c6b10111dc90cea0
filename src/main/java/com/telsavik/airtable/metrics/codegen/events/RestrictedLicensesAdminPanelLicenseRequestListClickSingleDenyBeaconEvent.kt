package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Click single deny
 * 
 * Admin clicked to deny a single request.
 * 
 */
class RestrictedLicensesAdminPanelLicenseRequestListClickSingleDenyBeaconEvent : BeaconEventProperties {
    /**
     * Unlike single approve, this event sends no group-mapped flag.
     */
    override val canonicalEventName: String = "restrictedLicenses.adminPanel.licenseRequestList.clickSingleDeny"
}
