package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Click single approve
 * 
 * Admin clicked to approve a single request.
 * 
 */
data class RestrictedLicensesAdminPanelLicenseRequestListClickSingleApproveBeaconEvent(
    /**
     * Whether there is a group-mapped license.
     * 
     */
    val hasGroupMappedLicense: Boolean,
) : BeaconEventProperties {
    /**
     * This name sits under licenseRequestList alongside the other list actions.
     */
    override val canonicalEventName: String = "restrictedLicenses.adminPanel.licenseRequestList.clickSingleApprove"
    override fun toMap(): Map<String, Any?> {
        // The Boolean is sent as is, and false is recorded too, so both outcomes can be counted.
        return mapOf("hasGroupMappedLicense" to hasGroupMappedLicense)
    }
}
