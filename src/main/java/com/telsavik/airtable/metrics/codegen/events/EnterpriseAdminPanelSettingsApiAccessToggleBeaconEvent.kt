/*
 * Represents one analytics event recording whether API access was switched on or off, with its
 * fixed event name and a one-entry property map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Event Name: enterprise.adminPanel.settings.apiAccess.toggle
 */
data class EnterpriseAdminPanelSettingsApiAccessToggleBeaconEvent(
    val isEnabled: Boolean,
) : BeaconEventProperties {
    override val canonicalEventName = "enterprise.adminPanel.settings.apiAccess.toggle"

    override fun toMap(): Map<String, Any> {
        return mapOf(
            "isEnabled" to isEnabled,
        )
    }
}
