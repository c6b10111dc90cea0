/*
 * Carries one event with the same two string fields as the plain oauthRestriction toggle event,
 * but with a different canonical name, which is what tells the two apart.
 */
package com.telsavik.airtable.metrics.codegen.events

import com.telsavik.airtable.metrics.codegen.BeaconEventProperties

data class EnterpriseAdminPanelSettingsOauthRestrictionUpdateFromPendingStateBeaconEvent(
    val enterpriseAccountId: String,
    val restrictionValue: String,
) : BeaconEventProperties {
    override val canonicalEventName = "enterprise.adminPanel.settings.oauthRestriction.updateFromPendingState"
    override fun toMap(): Map<String, Any?> = mapOf(
        "enterpriseAccountId" to enterpriseAccountId,
        "restrictionValue" to restrictionValue,
    )
}
