package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Click approve in select editor group modal
 * 
 * Admin clicked approve in the select editor group modal.
 * 
 */
data class RestrictedLicensesAdminPanelLicenseRequestListSelectEditorGroupModalClickApproveBeaconEvent(
    /**
     * Number of requests being approved.
     * 
     */
    val numRequests: Long,
) : BeaconEventProperties {
    /**
     * This name is one level deeper than the list's own clickApprove-style events, under
     * selectEditorGroupModal.
     */
    override val canonicalEventName: String = "restrictedLicenses.adminPanel.licenseRequestList.selectEditorGroupModal.clickApprove"
    override fun toMap(): Map<String, Any?> {
        // Same key as bulk deny, so numRequests is named alike across both events.
        return mapOf("numRequests" to numRequests)
    }
}
