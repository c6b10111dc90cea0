package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Click review
 * 
 * Admin clicked review in the license request list.
 * 
 */
class RestrictedLicensesAdminPanelLicenseRequestListClickReviewBeaconEvent : BeaconEventProperties {
    /**
     * Carries no fields; the event name alone records the click.
     */
    override val canonicalEventName: String = "restrictedLicenses.adminPanel.licenseRequestList.clickReview"
}
