package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Update a setting
 * 
 * Admin updated a setting in the admin panel.
 * 
 */
class RestrictedLicensesAdminPanelUpdateSettingBeaconEvent : BeaconEventProperties {
    /**
     * Which setting changed is not recorded; only the action is sent.
     */
    override val canonicalEventName: String = "restrictedLicenses.adminPanel.updateSetting"
}
