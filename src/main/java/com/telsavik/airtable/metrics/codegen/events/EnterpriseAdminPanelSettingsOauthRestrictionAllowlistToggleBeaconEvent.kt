/*
 * Carries one event's properties: a fixed canonical name that ignores the field values, and a map
 * whose keys repeat the constructor parameter names.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class EnterpriseAdminPanelSettingsOauthRestrictionAllowlistToggleBeaconEvent(
    val enterpriseAccountId: String,
    val oauthApplicationIds: List<String>,
    val isAllowed: Boolean,
) : BeaconEventProperties {
    override val canonicalEventName = "enterprise.adminPanel.settings.oauthRestriction.allowlist.toggle"
    /**
     * mapOf keeps insertion order, so the keys come out in declaration order.
     */
    override fun toMap(): Map<String, Any?> = mapOf(
        "enterpriseAccountId" to enterpriseAccountId,
        "oauthApplicationIds" to oauthApplicationIds,
        "isAllowed" to isAllowed,
    )
}
