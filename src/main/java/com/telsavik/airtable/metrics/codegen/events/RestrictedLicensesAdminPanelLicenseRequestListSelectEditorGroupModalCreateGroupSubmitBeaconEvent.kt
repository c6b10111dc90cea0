package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Submit create group
 * 
 * Admin submitted group creation from the select editor group modal.
 * 
 */
class RestrictedLicensesAdminPanelLicenseRequestListSelectEditorGroupModalCreateGroupSubmitBeaconEvent : BeaconEventProperties {
    /**
     * Sends no fields, so the group itself is not recorded.
     */
    override val canonicalEventName: String = "restrictedLicenses.adminPanel.licenseRequestList.selectEditorGroupModal.createGroup.submit"
}
