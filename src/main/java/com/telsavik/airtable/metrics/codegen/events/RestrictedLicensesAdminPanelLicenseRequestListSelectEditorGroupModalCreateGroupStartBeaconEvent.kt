package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Start create group in select editor group modal
 * 
 * Admin started creating a group from the select editor group modal.
 * 
 */
class RestrictedLicensesAdminPanelLicenseRequestListSelectEditorGroupModalCreateGroupStartBeaconEvent : BeaconEventProperties {
    /**
     * Start and submit share the createGroup prefix, so the pair can be matched to count finished
     * group creations.
     */
    override val canonicalEventName: String = "restrictedLicenses.adminPanel.licenseRequestList.selectEditorGroupModal.createGroup.start"
}
