/*
 * Represents cancelling an allowlist addition where the application id may be absent: toMap builds
 * both entries, then removes any null entry whose key is listed in optionalFields.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

/**
 * Event Name: enterprise.adminPanel.settings.oauthRestriction.allowlist.cancel
 */
data class EnterpriseAdminPanelSettingsOauthRestrictionAllowlistCancelBeaconEvent(
    val enterpriseAccountId: String,
    val oauthApplicationId: String?,
) : BeaconEventProperties {
    /**
     * Lists the keys that toMap drops when their value is null.
     */
    override val optionalFields: List<String> = listOf("oauthApplicationId")

    override val canonicalEventName = "enterprise.adminPanel.settings.oauthRestriction.allowlist.cancel"

    override fun toMap(): Map<String, Any?> {
        // With oauthApplicationId null, only enterpriseAccountId remains in the map; with an id
        // set, both keys are kept.
        return mapOf(
            "enterpriseAccountId" to enterpriseAccountId,
            "oauthApplicationId" to oauthApplicationId,
        )
            .filterNot { (key, value) -> value == null && key in optionalFields }
    }
}
