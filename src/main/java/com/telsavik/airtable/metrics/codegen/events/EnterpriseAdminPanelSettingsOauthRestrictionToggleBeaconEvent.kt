/*
 * Carries one event with two string properties, giving a fixed canonical name and a map keyed by
 * the constructor parameter names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class EnterpriseAdminPanelSettingsOauthRestrictionToggleBeaconEvent(
    val enterpriseAccountId: String,
    val restrictionValue: String,
) : BeaconEventProperties {
    override val canonicalEventName = "enterprise.adminPanel.settings.oauthRestriction.toggle"
    /**
     * Values are put into the map without any checks.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "enterpriseAccountId" to enterpriseAccountId,
        "restrictionValue" to restrictionValue,
    )
}
