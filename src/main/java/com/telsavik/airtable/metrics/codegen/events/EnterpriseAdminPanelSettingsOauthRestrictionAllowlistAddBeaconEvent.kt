/*
 * Represents the event for adding an OAuth application to the allowlist, pairing the enterprise
 * account id with the application id in its property map.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Event Name: enterprise.adminPanel.settings.oauthRestriction.allowlist.add
 */
data class EnterpriseAdminPanelSettingsOauthRestrictionAllowlistAddBeaconEvent(
    val enterpriseAccountId: String,
    val oauthApplicationId: String,
) : BeaconEventProperties {
    override val canonicalEventName = "enterprise.adminPanel.settings.oauthRestriction.allowlist.add"

    override fun toMap(): Map<String, Any> {
        // Both ids are non-null types, so each key always appears in the map.
        return mapOf(
            "enterpriseAccountId" to enterpriseAccountId,
            "oauthApplicationId" to oauthApplicationId,
        )
    }
}
